/*
 * Finds the linear row's container and label by id and passes them to the base constructor.
 * Pending work is one flag word under the object lock. Since nothing is bound, executeBindings
 * only clears the flag, and construction ends with a rebind request.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import res.ViewIds;

public class LinearRowBindingImpl extends LinearRowBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ViewIds.rowLayout to slot 1 and ViewIds.rowLabel to slot 2; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.rowLayout, 1);
        sViewsWithIds.put(ViewIds.rowLabel, 2);
    }


    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public LinearRowBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots cover the root and two views; any view that is not found leaves its slot
        // null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LinearRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes rowLayout and slot 2 becomes rowLabel, matching the order of the
        // parameters.
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[1], (TextView) bindings[2]);

        rootLayout = (ConstraintLayout) bindings[0];
        // Clears any root tag; setRootTag then stores this binding on the root view.
        rootLayout.setTag(null);

        setRootTag(root);
        // Moves dirtyFlags from -1 to 1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, because no view takes data.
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
        // Locked like the readers, then followed by the rebind request.
        synchronized(this) { dirtyFlags = 1; }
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
