/*
 * Binds a layout with one text view to AbstractTextBinding's text field. mapBindings fills slot 0
 * with the ConstraintLayout root and slot 1 with the view whose id is IdRes.text. The private
 * constructor casts both, tags the root with this binding and requests one rebind, which only
 * clears dirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.IdRes;

public class TextConstraintBinding extends AbstractTextBinding {
  private static final ViewDataBinding.IncludedLayouts includes;

  private static final SparseIntArray viewsWithIds;

  static {
    includes = null;
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(IdRes.text, 1);
  }

  private final ConstraintLayout root;

  private long dirtyFlags = -1;

  public TextConstraintBinding(DataBindingComponent bindingComponent, View root) {
    // Two slots: the root plus the one mapped id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
  }

  private TextConstraintBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1 is null if no view with IdRes.text is found, which leaves text null; a non-TextView
    // there throws ClassCastException.
    super(bindingComponent, root, 0, (TextView) bindings[1] );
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
      // Stays true from invalidateAll until executeBindings runs.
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
