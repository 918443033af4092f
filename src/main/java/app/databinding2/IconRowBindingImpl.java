/*
 * Concrete binding for the icon row layout. It maps three views by id, casts them into
 * IconRowBinding's fields, and keeps the root constraint layout. There are no variables, so state
 * is one dirty bit: the constructor sets it through invalidateAll, and executeBindings, scheduled
 * by requestRebind, clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import res.IdResources;

public class IconRowBindingImpl extends IconRowBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray viewIdMap;

    static {
        // Index 0 is the root. The label's id is iconLabel, mapped to 3, while the superclass
        // field is named label.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(IdResources.container, 1);
        viewIdMap.put(IdResources.icon, 2);
        viewIdMap.put(IdResources.iconLabel, 3);
    }
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Stays fully set until the constructor's invalidateAll sets it to 0x1.
     */
    private long dirtyFlags = -1L;

    public IconRowBindingImpl(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Four slots: the root plus the three ids above.
        this(bindingComponent,  root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIdMap));
    }

    private IconRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The container comes from index 1, the label from 3 and the icon from 2. A view of
        // another type at any of these indexes throws on the cast.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (ImageView) bindings[2]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);


        // Records this binding on the root for DataBindingUtil.getBinding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0 is the only flag and means a full refresh.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The lock makes a flag written on another thread visible here.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    protected void executeBindings(){
        synchronized(this) {
            // Nothing is bound, so the pass only resets the flag.
            this.dirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // There are no variables, so every id is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
