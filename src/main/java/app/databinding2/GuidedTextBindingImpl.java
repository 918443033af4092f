/*
 * Concrete binding for the guided text layout. It finds two guidelines and four text views by id,
 * passes them to GuidedTextBinding, and keeps the root constraint layout itself. There are no
 * variables or expressions, so one dirty bit marks a pending pass. That bit is set by the
 * constructor through invalidateAll and cleared by executeBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import res.IdResources;

public class GuidedTextBindingImpl extends GuidedTextBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray viewIdMap;

    static {
        // Indexes into the array that mapBindings fills, with 0 reserved for the root. They are
        // listed by index, not by name: guidedFirstText is last, at 6.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(IdResources.startGuideline, 1);
        viewIdMap.put(IdResources.endGuideline, 2);
        viewIdMap.put(IdResources.guidedSecondText, 3);
        viewIdMap.put(IdResources.guidedThirdText, 4);
        viewIdMap.put(IdResources.guidedFourthText, 5);
        viewIdMap.put(IdResources.guidedFirstText, 6);
    }
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Every bit stays set until the constructor's invalidateAll replaces the value with 0x1.
     */
    private long dirtyFlags = -1L;

    public GuidedTextBindingImpl(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Seven slots: the root and the six ids numbered 1 to 6.
        this(bindingComponent,  root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIdMap));
    }

    private GuidedTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must match the view types. Index 4 must hold an AppCompatTextView and indexes 1
        // and 2 must hold Guidelines, or the cast throws.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[3]
                , (AppCompatTextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (Guideline) bindings[1]
                , (Guideline) bindings[2]
        );
        // The root always comes from index 0.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);


        // Tags the root with this binding so DataBindingUtil.getBinding can return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single bit stands for a full refresh; requestRebind schedules the pass.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the lock so that a bit set on another thread is seen.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    protected void executeBindings(){
        synchronized(this) {
            // There is nothing to bind, so the pass only resets the flag.
            this.dirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // No variables exist in this layout.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
