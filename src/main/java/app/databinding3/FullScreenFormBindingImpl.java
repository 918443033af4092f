/*
 * Finds the 29 form views in an inflated full-screen form and passes them, cast to their widget
 * types, to FullScreenFormBinding; the root is a NestedScrollView. The static table maps each view
 * id to a slot from 1 to 29. mapBindings fills a thirty-slot array from the tree with the root at
 * slot 0, and the private constructor reads the slots in the parent's parameter order. No data is
 * bound: invalidateAll sets a single dirty flag, executeBindings simply clears it, and
 * hasPendingBindings reports whether that has happened yet.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.question.ui.ViewIds;

public class FullScreenFormBindingImpl extends FullScreenFormBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    @NonNull
    private final NestedScrollView RES_ANNOTATION_PROCESSORscrollRoot;

    /**
     * Replaced by 1 when the constructor calls invalidateAll, so its starting value never reaches
     * hasPendingBindings.
     */
    private long RES_ANNOTATION_PROCESSORdirtyFlags = -1;

    static {
        sIncludes = null;
        // view id -> index in the bindings array
        SparseIntArray includedLayouts = sViewsWithIds = new SparseIntArray();
        includedLayouts.put(ViewIds.formEmail, 1);
        includedLayouts.put(ViewIds.formAvatar, 2);
        includedLayouts.put(ViewIds.formRemoveIcon, 3);
        includedLayouts.put(ViewIds.formThumb, 4);
        includedLayouts.put(ViewIds.formPrice, 5);
        includedLayouts.put(ViewIds.formCategoryGroup, 6);
        includedLayouts.put(ViewIds.formBarrier, 7);
        includedLayouts.put(ViewIds.formName, 8);
        // formRoot gets slot 9, which the constructor passes third as the formRoot field; slot 0,
        // not this one, is the scroll root.
        includedLayouts.put(ViewIds.formRoot, 9);
        includedLayouts.put(ViewIds.formSubtitle, 10);
        includedLayouts.put(ViewIds.formBackIcon, 11);
        includedLayouts.put(ViewIds.formClearIcon, 12);
        includedLayouts.put(ViewIds.formCloseIcon, 13);
        includedLayouts.put(ViewIds.formCounter, 14);
        includedLayouts.put(ViewIds.formTagGroup, 15);
        includedLayouts.put(ViewIds.formTitle, 16);
        includedLayouts.put(ViewIds.formDetailLayout, 17);
        includedLayouts.put(ViewIds.formTime, 18);
        includedLayouts.put(ViewIds.formFooter, 19);
        includedLayouts.put(ViewIds.formNote, 20);
        includedLayouts.put(ViewIds.formStartIcon, 21);
        includedLayouts.put(ViewIds.formEndIcon, 22);
        includedLayouts.put(ViewIds.formMenuIcon, 23);
        includedLayouts.put(ViewIds.formDetail, 24);
        includedLayouts.put(ViewIds.formError, 25);
        includedLayouts.put(ViewIds.formInput, 26);
        includedLayouts.put(ViewIds.formActions, 27);
        includedLayouts.put(ViewIds.formSummary, 28);
        // progressBar takes the last slot, 29, yet is the ninth constructor argument.
        includedLayouts.put(ViewIds.progressBar, 29);
    }

    public FullScreenFormBindingImpl(@NonNull DataBindingComponent component, @NonNull View root) {
        // Thirty slots cover ids 1 to 29 plus the root at 0. Adding a view means adding a new slot
        // here and a matching cast below.
        this(component, root, ViewDataBinding.mapBindings(component, root, 30, sIncludes, sViewsWithIds));
    }
    private FullScreenFormBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // The slot order is unrelated to the argument order: for example, backIcon comes from slot
        // 11 and closeIcon from slot 13, matching formBackIcon and formCloseIcon in the table.
        super(component, root, 0
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (com.google.android.material.chip.ChipGroup) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[29]
            , (androidx.constraintlayout.widget.Barrier) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (com.google.android.material.chip.ChipGroup) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[20]
            , (android.widget.EditText) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.TextView) bindings[28]
            );
        // The root must be a NestedScrollView, or this cast throws ClassCastException.
        this.RES_ANNOTATION_PROCESSORscrollRoot = (androidx.core.widget.NestedScrollView) bindings[0];
        this.RES_ANNOTATION_PROCESSORscrollRoot.setTag(null);
        setRootTag(root);
        // Leaves the flag at 1 and asks for a rebind, so the first executeBindings runs after the
        // constructor returns.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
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
            // Set under the lock so that another thread calling hasPendingBindings sees the
            // update.
            this.RES_ANNOTATION_PROCESSORdirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so a change never requests a rebind.
        return false;
    }
}
