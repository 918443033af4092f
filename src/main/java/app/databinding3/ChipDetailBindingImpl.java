/*
 * Builds a binding over a chip layout that exposes eight typed views and binds no data.
 * mapBindings walks the inflated root and fills a nine-slot array using the id-to-slot table
 * below, with slot 0 holding the root ConstraintLayout. The private constructor reorders those
 * slots into the superclass's parameter order. invalidateAll, executeBindings and
 * hasPendingBindings share one dirty flag under the object's monitor.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.question.ui.ViewIds;

public class ChipDetailBindingImpl extends ChipSummaryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    @NonNull
    private final ConstraintLayout RES_ANNOTATION_PROCESSORrootLayout;

    private long RES_ANNOTATION_PROCESSORdirtyFlags = -1;

    static {
        sIncludes = null;
        // view id -> index in the bindings array
        SparseIntArray includedLayouts = sViewsWithIds = new SparseIntArray();
        // Slot numbers need not match constructor order: chipBarrier is slot 7 yet is passed
        // first, and chipSubtitle is slot 1 but is passed fifth.
        includedLayouts.put(ViewIds.chipSubtitle, 1);
        includedLayouts.put(ViewIds.chipStartIcon, 2);
        includedLayouts.put(ViewIds.chipBadgeIcon, 3);
        includedLayouts.put(ViewIds.chipEndIcon, 4);
        includedLayouts.put(ViewIds.chipPrice, 5);
        includedLayouts.put(ViewIds.chipTagGroup, 6);
        includedLayouts.put(ViewIds.chipBarrier, 7);
        includedLayouts.put(ViewIds.chipTitle, 8);
    }

    public ChipDetailBindingImpl(@NonNull DataBindingComponent component, @NonNull View root) {
        // Nine slots hold the eight mapped ids plus the root at 0.
        this(component, root, ViewDataBinding.mapBindings(component, root, 9, sIncludes, sViewsWithIds));
    }
    private ChipDetailBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Each cast throws ClassCastException if the layout's view at that id has another type.
        super(component, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (com.google.android.material.chip.ChipGroup) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.RES_ANNOTATION_PROCESSORrootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.RES_ANNOTATION_PROCESSORrootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty flag to 1 and requests a rebind, so hasPendingBindings is true right
        // after construction.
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
            // The flag is written under the lock so that hasPendingBindings on another thread sees
            // the new value.
            this.RES_ANNOTATION_PROCESSORdirtyFlags = 1;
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
