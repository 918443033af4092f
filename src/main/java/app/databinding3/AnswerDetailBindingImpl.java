/*
 * Builds the concrete binding for the detail layout. The static table maps view ids to slots,
 * mapBindings walks the inflated tree once and fills an array by slot, and the constructor passes
 * each slot to the base class fields. The layout has no variables and no observed fields, so the
 * dirty flags only record whether a rebind is pending, and a rebind writes nothing to the views.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.question.ui.ViewIds;

public class AnswerDetailBindingImpl extends AnswerDetailBinding {
  /**
   * No layout is included, so mapBindings receives null and maps only plain views.
   */
  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root, so the
   * 22 entries take slots 1 to 22.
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
    viewIdMap.put(ViewIds.titleText, 9);
    viewIdMap.put(ViewIds.frameContainer, 10);
    viewIdMap.put(ViewIds.badgeText, 11);
    viewIdMap.put(ViewIds.footerLayout, 12);
    viewIdMap.put(ViewIds.detailLayout, 13);
    viewIdMap.put(ViewIds.labelText, 14);
    viewIdMap.put(ViewIds.summaryLayout, 15);
    viewIdMap.put(ViewIds.valueText, 16);
    viewIdMap.put(ViewIds.actionLayout, 17);
    viewIdMap.put(ViewIds.leadingIcon, 18);
    viewIdMap.put(ViewIds.captionText, 19);
    viewIdMap.put(ViewIds.contentLayout, 20);
    viewIdMap.put(ViewIds.firstChipGroup, 21);
    viewIdMap.put(ViewIds.bodyText, 22);
  }

  /**
   * Starts with every bit set, so the binding reads as pending before its first pass. Every read
   * and write of these flags happens inside synchronized(this).
   */
  private long dirtyFlags = -1L;

  private final LinearLayout rootLayout;

  public AnswerDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 23 slots hold the root at slot 0 plus the highest mapped slot, 22. A smaller count would
    // leave no room for that index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, includes, viewIdMap));
  }
  private AnswerDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes 0 local fields because nothing is observed, then casts each slot to its field's type.
    // For example, ViewIds.barrier maps to 7, so bindings[7] becomes the Barrier field.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.Barrier) bindings[7]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[1]
        , (android.widget.ImageView) bindings[18]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
        , (android.widget.TextView) bindings[22]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
        , (android.widget.TextView) bindings[19]
        , (android.widget.LinearLayout) bindings[15]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[16]
        , (com.google.android.material.chip.ChipGroup) bindings[21]
        , (android.widget.FrameLayout) bindings[10]
        , (com.google.android.material.chip.ChipGroup) bindings[6]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[5]
        );
    // Slot 0 is the inflated root. Its tag is cleared after mapping, and setRootTag then records
    // this binding on root so the library can find it from the view.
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
