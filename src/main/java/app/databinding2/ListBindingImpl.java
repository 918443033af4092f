/*
 * Binding for the list layout whose only mapped view is its ConstraintLayout root. It has no
 * variables, so each rebind just clears the dirty flag. The constructor maps one slot, clears the
 * root's tag and requests a first rebind.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ListBindingImpl extends ListBinding  {

    private static final ViewDataBinding.IncludedLayouts sNoPendingData = null;

    /**
     * Null because only the root is mapped.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    private final ConstraintLayout mRootList;

    public ListBindingImpl(DataBindingComponent bindingComponent, View view) {
        // One slot, index 0, for the root.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, sNoPendingData, sViewsWithIds));
    }

    private ListBindingImpl(DataBindingComponent bindingComponent, View view, Object [] bindings) {
        super(bindingComponent, view, 0
            );
        this.mRootList = (ConstraintLayout) bindings[0];
        this.mRootList.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks a pending rebind; 0x1 is the only bit this class sets.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change because no observable fields are tracked.
        return false;
    }
}
