/*
 * Concrete binding for the guideline text layout. It maps five views by id into the array that
 * mapBindings fills, casts them into GuidelineTextBinding's fields, and keeps the root constraint
 * layout itself. With no variables or expressions, its only state is a dirty flag. The constructor
 * sets that flag through invalidateAll and the scheduled executeBindings clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import res.IdResources;

public class GuidelineTextBindingImpl extends GuidelineTextBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray viewIdMap;

    static {
        // Index 0 is left for the root. The three text ids take 3 to 5, after the two guidelines.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(IdResources.startGuideline, 1);
        viewIdMap.put(IdResources.endGuideline, 2);
        viewIdMap.put(IdResources.guidelineFirstText, 3);
        viewIdMap.put(IdResources.guidelineSecondText, 4);
        viewIdMap.put(IdResources.guidelineThirdText, 5);
    }
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Stays at -1 until the constructor's invalidateAll sets it to 0x1.
     */
    private long dirtyFlags = -1L;

    public GuidelineTextBindingImpl(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Six slots: the root plus the five mapped ids.
        this(bindingComponent,  root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIdMap));
    }

    private GuidelineTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indexes are passed in ascending order because the superclass lists guidelines first.
        // A view whose type differs from its cast throws here.
        super(bindingComponent, root, 0
                , (Guideline) bindings[1]
                , (Guideline) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Index 0 always holds the root layout, kept privately.
        this.rootLayout.setTag(null);


        // Associates the binding with its root view for later lookup through DataBindingUtil.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Marks a full refresh and schedules it; there is no other bit.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The lock pairs with the writes in invalidateAll and executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    protected void executeBindings(){
        synchronized(this) {
            // There is nothing to bind, so the pass only clears the flag.
            this.dirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // No variables are declared, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
