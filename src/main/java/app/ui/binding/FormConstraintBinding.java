/*
 * Binds the form layout to AbstractFormBinding's typed fields. The public constructor has
 * mapBindings walk the inflated tree into an 18-slot array, and the private one casts each slot
 * into its field and keeps slot 0 as the ScrollView root. No variables or observed fields exist,
 * so dirtyFlags is the only state: invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings reports it. Construction ends with invalidateAll, so one rebind is requested
 * even with nothing to write.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.IdRes;

public class FormConstraintBinding extends AbstractFormBinding {
  private static final ViewDataBinding.IncludedLayouts includes;

  private static final SparseIntArray viewsWithIds;

  static {
    includes = null;
    // Slot 0 is reserved for the root, so ids are numbered from 1. Each number here must match the
    // index read in the private constructor.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(IdRes.formTitle, 1);
    viewsWithIds.put(IdRes.formContainer, 2);
    viewsWithIds.put(IdRes.formSpinner, 3);
    viewsWithIds.put(IdRes.formIcon, 4);
    viewsWithIds.put(IdRes.formSubtitle, 5);
    viewsWithIds.put(IdRes.formLabel, 6);
    viewsWithIds.put(IdRes.formHint, 7);
    viewsWithIds.put(IdRes.formDivider, 8);
    viewsWithIds.put(IdRes.formInput, 9);
    viewsWithIds.put(IdRes.formHelper, 10);
    viewsWithIds.put(IdRes.formCounter, 11);
    viewsWithIds.put(IdRes.formSeparator, 12);
    viewsWithIds.put(IdRes.formSecondInput, 13);
    viewsWithIds.put(IdRes.formError, 14);
    viewsWithIds.put(IdRes.formFooter, 15);
    viewsWithIds.put(IdRes.formFooterText, 16);
    viewsWithIds.put(IdRes.progress, 17);
  }

  private final ScrollView root;

  /**
   * Begins at -1, every bit set, so the binding counts as pending until the first executeBindings.
   */
  private long dirtyFlags = -1;

  public FormConstraintBinding(DataBindingComponent bindingComponent, View root) {
    // 18 is the root plus the 17 mapped ids. An id absent from the tree leaves its slot, and so
    // its field, null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, includes, viewsWithIds));
  }

  private FormConstraintBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A view of a different class than the cast throws ClassCastException; slot 17, for example,
    // must be a ContentLoadingProgressBar.
    super(bindingComponent, root, 0, (TextView) bindings[6] , (TextView) bindings[5] , (Spinner) bindings[3] , (FrameLayout) bindings[2] , (TextView) bindings[1] , (ImageView) bindings[4] , (EditText) bindings[9] , (View) bindings[8] , (TextView) bindings[7] , (TextView) bindings[10] , (TextView) bindings[15] , (ContentLoadingProgressBar) bindings[17] , (TextView) bindings[16] , (EditText) bindings[13] , (View) bindings[12] , (TextView) bindings[11] , (TextView) bindings[14] );
    this.root = (ScrollView) bindings[0];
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
    return false;
  }
}
