/*
 * Binds the inflated layout, which exposes no child views, to AbstractInflatedBinding. Only the
 * ConstraintLayout root is mapped, into a one-slot array. dirtyFlags records a pending rebind:
 * invalidateAll sets it to 1, and executeBindings clears it while writing nothing.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SimpleConstraintBinding2 extends AbstractInflatedBinding {
  private static final ViewDataBinding.IncludedLayouts includes;

  private static final SparseIntArray viewsWithIds;

  static {
    includes = null;
    // No ids are mapped, so mapBindings looks up no children.
    viewsWithIds = null;
  }

  private final ConstraintLayout root;

  private long dirtyFlags = -1;

  public SimpleConstraintBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
  }

  private SimpleConstraintBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0 );
    this.root = (ConstraintLayout) bindings[0];
    // Removes the tag mapBindings used to recognise the root; setRootTag then ties this binding to
    // it.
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
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, because with 0 local fields passed to super no observable is watched.
    return false;
  }
}
