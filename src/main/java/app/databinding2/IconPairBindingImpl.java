/*
 * Concrete binding for the icon pair layout. It finds two image views and a guideline by id,
 * passes them to IconPairBinding, and keeps the root constraint layout. No variables or
 * expressions exist, so one dirty bit is set at construction and cleared by the pass that
 * requestRebind schedules.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import res.IdResources;

public class IconPairBindingImpl extends IconPairBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray viewIdMap;

    static {
        // Indexes into the mapped array. rightIcon takes 1 and leftIcon takes 2, and the
        // constructor's argument order must follow that.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(IdResources.rightIcon, 1);
        viewIdMap.put(IdResources.leftIcon, 2);
        viewIdMap.put(IdResources.divider, 3);
    }
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Every bit stays set until invalidateAll narrows the value to 0x1.
     */
    private long dirtyFlags = -1L;

    public IconPairBindingImpl(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Four slots: the root at 0 and the three ids at 1 to 3.
        this(bindingComponent,  root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIdMap));
    }

    private IconPairBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The left and right icons come from indexes 2 and 1 respectively. Swapping them would
        // swap the fields without any error, since both are cast to ImageView.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (ImageView) bindings[1]
                , (Guideline) bindings[3]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);


        // Lets DataBindingUtil.getBinding look this binding up from the root.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single bit means a full refresh.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the lock so the value matches what other threads wrote.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    protected void executeBindings(){
        synchronized(this) {
            // There is no expression to evaluate, so this only marks the binding clean.
            this.dirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout has no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so nothing triggers a rebind.
        return false;
    }
}
