/*
 * Concrete binding for the detail list layout. It finds the layout's views by id, hands them to
 * DetailListBinding, and tracks one dirty bit because the layout binds no variables or
 * expressions. The constructor maps the views, tags the root and then invalidates, which schedules
 * a pass; executeBindings only clears the flag, after which hasPendingBindings returns false.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import res.IdResources;

public class DetailListBindingImpl extends DetailListBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray viewIdMap;

    static {
        // Maps each view id to its index in the array that mapBindings fills. Index 0 is the root,
        // which needs no entry. The constructor's casts depend on these indexes: recyclerView is 1
        // and progressBar is 5.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(IdResources.recyclerView, 1);
        viewIdMap.put(IdResources.rootLayout, 2);
        viewIdMap.put(IdResources.subtitleView, 3);
        viewIdMap.put(IdResources.titleView, 4);
        viewIdMap.put(IdResources.progressBar, 5);
    }
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout2;

    /**
     * Starts at -1 so every bit is set until the constructor's invalidateAll narrows the value to
     * 0x1.
     */
    private long dirtyFlags = -1L;

    public DetailListBindingImpl(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Six slots: the root plus the five ids numbered 1 to 5 above.
        this(bindingComponent,  root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIdMap));
    }

    private DetailListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (androidx.core.widget.ContentLoadingProgressBar) bindings[5]
                , (RecyclerView) bindings[1]
        );
        this.rootLayout2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout2.setTag(null);


        // Records this binding on the root view so that DataBindingUtil.getBinding can find it
        // from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0 is the only flag and means a full refresh. requestRebind schedules
            // executeBindings instead of running it in place.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that writers take, so a flag set on another thread is seen
            // here.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    protected void executeBindings(){
        synchronized(this) {
            // There is nothing to bind, so a pass only marks the binding clean.
            this.dirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables, so every id is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever leads to a rebind.
        return false;
    }
}
