/*
 * Finds the 24 screen views under a CoordinatorLayout root and passes them, cast to their widget
 * types, to ScreenBinding, with no data binding. mapBindings fills a twenty-five-slot array from
 * the id table, with the root at slot 0. The private constructor reads those slots in the parent's
 * argument order, which differs from the table order. A single dirty flag, guarded by the object's
 * lock, is set by invalidateAll, cleared by executeBindings and read by hasPendingBindings.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.question.ui.ViewIds;

public class ScreenBindingImpl extends ScreenBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    @NonNull
    private final CoordinatorLayout RES_ANNOTATION_PROCESSORrootCoordinator;

    private long RES_ANNOTATION_PROCESSORdirtyFlags = -1;

    static {
        sIncludes = null;
        // view id -> index in the bindings array
        SparseIntArray includedLayouts = sViewsWithIds = new SparseIntArray();
        includedLayouts.put(ViewIds.scrollView, 1);
        includedLayouts.put(ViewIds.headerIcon, 2);
        includedLayouts.put(ViewIds.emptyText, 3);
        includedLayouts.put(ViewIds.sortText, 4);
        includedLayouts.put(ViewIds.toolbarLayout, 5);
        // searchField at slot 6 becomes the parent's questionSearchEditText.
        includedLayouts.put(ViewIds.searchField, 6);
        includedLayouts.put(ViewIds.contentFrame, 7);
        includedLayouts.put(ViewIds.emptyIcon, 8);
        includedLayouts.put(ViewIds.closeButton, 9);
        // chipGroup at slot 10 becomes the parent's suggestionContainer.
        includedLayouts.put(ViewIds.chipGroup, 10);
        includedLayouts.put(ViewIds.filterText, 11);
        includedLayouts.put(ViewIds.filterLayout, 12);
        includedLayouts.put(ViewIds.floatingIcon, 13);
        includedLayouts.put(ViewIds.actionText, 14);
        includedLayouts.put(ViewIds.overlayFrame, 15);
        includedLayouts.put(ViewIds.overlayIcon, 16);
        includedLayouts.put(ViewIds.countText, 17);
        includedLayouts.put(ViewIds.itemList, 18);
        includedLayouts.put(ViewIds.headerLayout, 19);
        includedLayouts.put(ViewIds.headerText, 20);
        // messageText's slot 21 is passed tenth, and the parent stores it as retryText.
        includedLayouts.put(ViewIds.messageText, 21);
        // progressBar's slot 22 is cast to ContentLoadingProgressBar and becomes loadingBar.
        includedLayouts.put(ViewIds.progressBar, 22);
        includedLayouts.put(ViewIds.bodyLayout, 23);
        includedLayouts.put(ViewIds.bodyText, 24);
    }

    public ScreenBindingImpl(@NonNull DataBindingComponent component, @NonNull View root) {
        // Twenty-five slots cover ids 1 to 24 plus the root at 0.
        this(component, root, ViewDataBinding.mapBindings(component, root, 25, sIncludes, sViewsWithIds));
    }
    private ScreenBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // As an example of the reordering, the first argument, headerLayout, is slot 19, and the
        // third, headerIcon, is slot 2.
        super(component, root, 0
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[22]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageButton) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.ImageView) bindings[13]
            , (com.google.android.material.chip.ChipGroup) bindings[10]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.ImageView) bindings[16]
            );
        // Slot 0 must hold a CoordinatorLayout, or this cast throws ClassCastException.
        this.RES_ANNOTATION_PROCESSORrootCoordinator = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.RES_ANNOTATION_PROCESSORrootCoordinator.setTag(null);
        // Stores this binding on the root view after its layout tag has been cleared.
        setRootTag(root);
        // Sets the flag to 1 and schedules a rebind, so hasPendingBindings is true right after
        // construction.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to evaluate, so a rebind just resets the flag.
            this.RES_ANNOTATION_PROCESSORdirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.RES_ANNOTATION_PROCESSORdirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.RES_ANNOTATION_PROCESSORdirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout has no variables, so every id gives false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so no change triggers a rebind.
        return false;
    }
}
