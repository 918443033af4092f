/*
 * Binds the basic layout to AbstractLayoutBinding; the layout exposes only its ConstraintLayout
 * root. Construction maps that root into slot 0, tags it with this binding and requests one
 * rebind, after which executeBindings just clears dirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SimpleConstraintBinding3 extends AbstractLayoutBinding {
  private static final ViewDataBinding.IncludedLayouts includes;

  private static final SparseIntArray viewsWithIds;

  static {
    includes = null;
    viewsWithIds = null;
  }

  private final ConstraintLayout root;

  /**
   * -1 marks the binding dirty until the first executeBindings; invalidateAll sets it to 1 in the
   * meantime.
   */
  private long dirtyFlags = -1;

  public SimpleConstraintBinding3(DataBindingComponent bindingComponent, View root) {
    // One slot: nothing but the root is mapped, as viewsWithIds is null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
  }

  private SimpleConstraintBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0 );
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1;
    }
    // Kept outside the synchronized block; the framework schedules the rebind instead of running
    // it here.
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
