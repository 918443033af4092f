/*
 * Binds the plain layout, which has no views to expose, to AbstractPlainBinding. mapBindings fills
 * only slot 0 with the ConstraintLayout root. The rest of the class keeps dirtyFlags so the
 * framework can tell whether its empty rebind is still pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SimpleConstraintBinding extends AbstractPlainBinding {
  private static final ViewDataBinding.IncludedLayouts includes;

  private static final SparseIntArray viewsWithIds;

  static {
    includes = null;
    // A null id table means no child views are looked up.
    viewsWithIds = null;
  }

  private final ConstraintLayout root;

  /**
   * Starts at -1 so hasPendingBindings is true before the first executeBindings.
   */
  private long dirtyFlags = -1;

  public SimpleConstraintBinding(DataBindingComponent bindingComponent, View root) {
    // One slot, for the root alone.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
  }

  private SimpleConstraintBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0 );
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    // root here is the View parameter, which shadows the field of the same name.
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
