/*
 * Builds the concrete binding for the question detail layout. A static table gives each view id a
 * slot, mapBindings fills a 20-slot array from the inflated tree, and the constructor casts each
 * slot into its base class field. The layout has no variables or observed fields, so the dirty
 * flags only mark a pending rebind and a pass updates no views.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.question.ui.ViewIds;

public class QuestionDetailBindingImpl extends QuestionDetailBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Maps 19 view ids to slots 1 to 19 and leaves slot 0 for the root.
   */
  private static final SparseIntArray viewIdMap;
  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(ViewIds.headerText, 1);
    viewIdMap.put(ViewIds.leadingImage, 2);
    viewIdMap.put(ViewIds.trailingIcon, 3);
    viewIdMap.put(ViewIds.trailingImage, 4);
    viewIdMap.put(ViewIds.statusText, 5);
    viewIdMap.put(ViewIds.secondChipGroup, 6);
    viewIdMap.put(ViewIds.barrier, 7);
    viewIdMap.put(ViewIds.subtitleText, 8);
    viewIdMap.put(ViewIds.footerLayout, 9);
    viewIdMap.put(ViewIds.detailLayout, 10);
    viewIdMap.put(ViewIds.labelText, 11);
    viewIdMap.put(ViewIds.summaryLayout, 12);
    viewIdMap.put(ViewIds.valueText, 13);
    viewIdMap.put(ViewIds.actionLayout, 14);
    viewIdMap.put(ViewIds.leadingIcon, 15);
    viewIdMap.put(ViewIds.captionText, 16);
    viewIdMap.put(ViewIds.contentLayout, 17);
    viewIdMap.put(ViewIds.firstChipGroup, 18);
    viewIdMap.put(ViewIds.bodyText, 19);
  }

  private long dirtyFlags = -1L;

  private final LinearLayout rootLayout;

  public QuestionDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 20 slots are the root at 0 plus the highest mapped slot, 19.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, includes, viewIdMap));
  }
  private QuestionDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes 0 local fields because nothing is observed. As an example of the casts,
    // ViewIds.headerText maps to 1, so bindings[1] becomes the headerText TextView.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.Barrier) bindings[7]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[1]
        , (android.widget.ImageView) bindings[15]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
        , (android.widget.TextView) bindings[19]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
        , (android.widget.TextView) bindings[16]
        , (android.widget.LinearLayout) bindings[12]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[13]
        , (com.google.android.material.chip.ChipGroup) bindings[18]
        , (com.google.android.material.chip.ChipGroup) bindings[6]
        , (android.widget.TextView) bindings[5]
        );
    // Slot 0 is the root. After mapping, its tag is cleared and this binding is recorded on it.
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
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
    // Sets a nonzero flag before requestRebind, so hasPendingBindings is already true when the
    // pass is scheduled.
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
