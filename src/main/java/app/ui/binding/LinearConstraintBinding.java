/*
 * Binds the linear layout, rooted in a ConstraintLayout, to the container, label, value and hint
 * fields of AbstractLinearBinding. mapBindings locates the views once into a five-slot array, and
 * the private constructor casts them. Afterwards only dirtyFlags changes: invalidateAll sets it,
 * and executeBindings clears it without writing to the views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.IdRes;

public class LinearConstraintBinding extends AbstractLinearBinding {
  private static final ViewDataBinding.IncludedLayouts includes;

  private static final SparseIntArray viewsWithIds;

  static {
    includes = null;
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(IdRes.itemValue, 1);
    viewsWithIds.put(IdRes.itemHint, 2);
    viewsWithIds.put(IdRes.itemContainer, 3);
    viewsWithIds.put(IdRes.itemLabel, 4);
  }

  private final ConstraintLayout root;

  /**
   * -1 marks the binding dirty from the start; invalidateAll then narrows it to 1.
   */
  private long dirtyFlags = -1;

  public LinearConstraintBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
  }

  private LinearConstraintBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 3 must be a LinearLayout and slots 4, 1 and 2 TextViews, or the casts throw
    // ClassCastException.
    super(bindingComponent, root, 0, (LinearLayout) bindings[3] , (TextView) bindings[4] , (TextView) bindings[1] , (TextView) bindings[2] );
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
    // Runs after the lock is released and asks the framework to schedule executeBindings.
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
