/*
 * Ties a check-in row layout to the title and message text views that MessageRowBinding exposes,
 * along with the layout's root ConstraintLayout. The private constructor takes the view array that
 * mapBindings fills, passes slots 1 and 2 up as those two views, and then schedules one rebind. No
 * variable or observed field is bound here, so a rebind only clears the dirty flag and leaves the
 * views with whatever the layout or a caller put in them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import res.ViewIds;

/**
 * Binding of item_check_in_empty (the check-in mapper names it for that layout).
 */
public class CheckInEmptyBinding extends MessageRowBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each value is a slot in the array that mapBindings returns; slot 0 is kept for the root
        // layout.
        sViewsWithIds.put(ViewIds.emptyTitle, 1);
        sViewsWithIds.put(ViewIds.emptyMessage, 2);
    }

    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public CheckInEmptyBinding(DataBindingComponent bindingComponent, View root) {
        // The size 3 is one slot for the root plus one for each of the two ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CheckInEmptyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[2]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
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
