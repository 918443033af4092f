/*
 * Maps the two LinearLayouts of a pair layout under a FrameLayout root and hands them to
 * LinearPairBinding, binding no data. The table gives rightLayout slot 1 and leftLayout slot 2,
 * and mapBindings fills a three-slot array with the root at 0. The private constructor passes slot
 * 2 first because the parent takes leftLayout before rightLayout.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.question.ui.ViewIds;

public class LinearPairBindingImpl extends LinearPairBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    @NonNull
    private final FrameLayout RES_ANNOTATION_PROCESSORrootFrame;

    private long RES_ANNOTATION_PROCESSORdirtyFlags = -1;

    static {
        sIncludes = null;
        // view id -> index in the bindings array
        SparseIntArray includedLayouts = sViewsWithIds = new SparseIntArray();
        // Swapping these numbers without swapping the reads below would put the right view into
        // leftLayout.
        includedLayouts.put(ViewIds.rightLayout, 1);
        includedLayouts.put(ViewIds.leftLayout, 2);
    }

    public LinearPairBindingImpl(@NonNull DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, sIncludes, sViewsWithIds));
    }
    private LinearPairBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            );
        // A root that is not a FrameLayout makes this cast throw ClassCastException.
        this.RES_ANNOTATION_PROCESSORrootFrame = (android.widget.FrameLayout) bindings[0];
        this.RES_ANNOTATION_PROCESSORrootFrame.setTag(null);
        setRootTag(root);
        // Sets the dirty flag to 1 and schedules a rebind through requestRebind.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions exist, so a rebind only clears the flag.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
