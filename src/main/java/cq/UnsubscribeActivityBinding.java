/*
 * Binds a layout whose only mapped view is its ConstraintLayout root, and tracks pending work in
 * one dirty-flag word guarded by synchronized (this). Construction maps the root, clears its tag,
 * tags the root with this binding and calls invalidateAll, which sets bit 0x1 and requests a
 * rebind. executeBindings later clears the flags, after which hasPendingBindings returns false.
 */
package cq;

import android.util.SparseIntArray;
import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import jp.co.zenmetro.thealthcare.R;

/**
 * Binds activity_unsubscribe.
 */
public class UnsubscribeActivityBinding extends databinding.UnsubscribeBinding {
  private static final ViewDataBinding.IncludedLayouts includes;

  private static final SparseIntArray viewsWithIds;

  static {
    includes = null;
    // An empty id map means mapBindings fills only slot 0, the tagged root.
    viewsWithIds = new SparseIntArray();
  }

  private final ConstraintLayout root;

  /**
   * Starts with all bits set, so the binding reports pending work even before the constructor's
   * invalidateAll narrows it to 0x1.
   */
  private long dirtyFlags = -1;

  public UnsubscribeActivityBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
  }

  private UnsubscribeActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observable fields are tracked, which is why onFieldChange
    // can always return false.
    super(bindingComponent, root, 0);
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The variables are set through their typed setters.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long flags;
    // Reads and clears the flags under the same lock invalidateAll uses, so a concurrent
    // invalidate is not lost between the two steps.
    synchronized (this) {
      flags = dirtyFlags;
      dirtyFlags = 0;
    }
  }
}
