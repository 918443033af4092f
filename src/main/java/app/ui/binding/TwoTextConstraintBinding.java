/*
 * Binds a two-text layout to AbstractTwoTextBinding. mapBindings collects a three-slot array from
 * the root and the ids firstText and secondText. The private constructor casts the two text slots
 * into the parent's fields and keeps the ConstraintLayout root. Only dirtyFlags changes
 * afterwards, moved to 1 by invalidateAll and to 0 by executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.IdRes;

public class TwoTextConstraintBinding extends AbstractTwoTextBinding {
  private static final ViewDataBinding.IncludedLayouts includes;

  private static final SparseIntArray viewsWithIds;

  static {
    includes = null;
    viewsWithIds = new SparseIntArray();
    // The view with IdRes.firstText is the one that ends up in primeOrderButton.
    viewsWithIds.put(IdRes.firstText, 1);
    // Slots 1 and 2 feed primeOrderButton and secondText. Slot 0 is the root.
    viewsWithIds.put(IdRes.secondText, 2);
  }

  private final ConstraintLayout root;

  private long dirtyFlags = -1;

  public TwoTextConstraintBinding(DataBindingComponent bindingComponent, View root) {
    // Three slots for the root and the two mapped ids; a missing id leaves its field null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
  }

  private TwoTextConstraintBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[1] , (TextView) bindings[2] );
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
    // Requests a rebind from the framework outside the lock; executeBindings then clears the flag.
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
