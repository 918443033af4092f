/*
 * Concrete binding, with no variables, for a screen whose root ConstraintLayout holds a
 * RecyclerView. The bindings that keep their root in a private field do it differently: this one
 * passes slot 0 to the base class as containerLayout. It then clears the root's tag through that
 * field.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.navigation.args.RallyViewIds;

public class RecyclerScreenBindingImpl extends RecyclerScreenBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(RallyViewIds.itemList, 1);
    }

    /**
     * This starts with every bit set; the constructor's invalidateAll narrows it to 0x1 and
     * executeBindings clears it, which is the value hasPendingBindings reads.
     */
    private long dirtyFlags = -1;

    public RecyclerScreenBindingImpl(DataBindingComponent component, View root) {
        // There are two slots: the root at 0 and itemList at 1, from viewIdMap.
        this(component, root, mapBindings(component, root, 2, includedLayouts, viewIdMap));
    }

    private RecyclerScreenBindingImpl(final DataBindingComponent component,
            View root, Object[] bindings) {
        super(component, root, 0, (RecyclerView) bindings[1], (ConstraintLayout) bindings[0]);

        // The super call has already set containerLayout, so it can be used here.
        this.containerLayout.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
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
