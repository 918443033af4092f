/*
 * Locates the one ImageView of an icon layout and passes it to IconBinding; the root is a
 * FrameLayout and no data is bound. mapBindings fills a two-slot array, with the root at 0 and
 * iconImage at 1. The dirty flag only records whether a scheduled rebind has run.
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

public class IconBindingImpl extends IconBinding  {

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
        // Slot 1 is the only view slot, and the private constructor reads it as bindings[1].
        includedLayouts.put(ViewIds.iconImage, 1);
    }

    public IconBindingImpl(@NonNull DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, sIncludes, sViewsWithIds));
    }
    private IconBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.RES_ANNOTATION_PROCESSORrootFrame = (android.widget.FrameLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on that view.
        this.RES_ANNOTATION_PROCESSORrootFrame.setTag(null);
        setRootTag(root);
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
            // True from construction until the first executeBindings.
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
        // No variable ids are known, so all of them return false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields means there is nothing whose change could force a rebind.
        return false;
    }
}
