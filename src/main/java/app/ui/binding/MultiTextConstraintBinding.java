/*
 * Binds the multi-text layout to AbstractMultiTextBinding's fields: an inner ConstraintLayout,
 * five text views and two image buttons. mapBindings collects nine slots. The private constructor
 * casts slots 1 to 8 into the parent and keeps slot 0, the outer root, as root2. dirtyFlags is the
 * only mutable state and only records whether a rebind is pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.IdRes;

public class MultiTextConstraintBinding extends AbstractMultiTextBinding {
  private static final ViewDataBinding.IncludedLayouts includes;

  private static final SparseIntArray viewsWithIds;

  static {
    includes = null;
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(IdRes.secondaryButton, 1);
    viewsWithIds.put(IdRes.value, 2);
    viewsWithIds.put(IdRes.rootLayout, 3);
    viewsWithIds.put(IdRes.detail, 4);
    viewsWithIds.put(IdRes.caption, 5);
    viewsWithIds.put(IdRes.title, 6);
    viewsWithIds.put(IdRes.subtitle, 7);
    viewsWithIds.put(IdRes.actionButton, 8);
  }

  /**
   * Holds slot 0, the outer root. The inherited public root field is slot 3, a different view, and
   * a field named root here would hide it.
   */
  private final ConstraintLayout root2;

  private long dirtyFlags = -1;

  public MultiTextConstraintBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
  }

  private MultiTextConstraintBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The inner layout mapped from IdRes.rootLayout is slot 3, for example, and the two buttons
    // are slots 8 and 1 in parameter order.
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[3] , (TextView) bindings[6] , (TextView) bindings[7] , (TextView) bindings[2] , (TextView) bindings[4] , (TextView) bindings[5] , (ImageButton) bindings[8] , (ImageButton) bindings[1] );
    this.root2 = (ConstraintLayout) bindings[0];
    this.root2.setTag(null);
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
