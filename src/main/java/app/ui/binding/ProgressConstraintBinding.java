/*
 * Binds the progress layout: a ConstraintLayout root holding a text view and a
 * ContentLoadingProgressBar. mapBindings finds them in a three-slot array, and they are cast into
 * AbstractProgressBinding's text and progress fields. The layout has no variables, so binding only
 * moves dirtyFlags between 1 after invalidateAll and 0 after executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.IdRes;

public class ProgressConstraintBinding extends AbstractProgressBinding {
  private static final ViewDataBinding.IncludedLayouts includes;

  private static final SparseIntArray viewsWithIds;

  static {
    includes = null;
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(IdRes.progressText, 1);
    viewsWithIds.put(IdRes.progress, 2);
  }

  private final ConstraintLayout root;

  private long dirtyFlags = -1;

  public ProgressConstraintBinding(DataBindingComponent bindingComponent, View root) {
    // Three slots: the root at 0, progressText at 1 and progress at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
  }

  private ProgressConstraintBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // If no view with IdRes.progress is in the tree, progress is null rather than an error.
    super(bindingComponent, root, 0, (TextView) bindings[1] , (ContentLoadingProgressBar) bindings[2] );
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
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // False means no observed field changed, so no rebind follows. None are registered, since 0
    // local fields went to super.
    return false;
  }
}
