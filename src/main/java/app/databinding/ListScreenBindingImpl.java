package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import res.ViewIds;

/**
 * Looks up the list screen's six views by id and hands them to the base constructor. Unlike a
 * constraint root, this layout's root is a NestedScrollView. One flag word, guarded by the object
 * lock, tracks pending rebinds. The layout has no variables or observed fields, so executeBindings
 * only resets the flag. The constructor's closing invalidateAll requests the first rebind.
 */
public class ListScreenBindingImpl extends ListScreenBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Puts the six ids in slots 1 to 6, keeping slot 0 for the root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.listContainer, 1);
        sViewsWithIds.put(ViewIds.listTitle, 2);
        sViewsWithIds.put(ViewIds.listSubtitle, 3);
        sViewsWithIds.put(ViewIds.listEmpty, 4);
        sViewsWithIds.put(ViewIds.listRecycler, 5);
        sViewsWithIds.put(ViewIds.listProgress, 6);
    }


    private final NestedScrollView rootLayout;
    private long dirtyFlags = -1L;

    public ListScreenBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots hold the root plus six ids; any id that is not found leaves a null slot and
        // a null field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ListScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked mapping: ViewIds.listContainer in slot 1 becomes container, ViewIds.listRecycler
        // in slot 5 becomes recyclerView, and ViewIds.listProgress in slot 6 becomes progressBar.
        super(bindingComponent, root, 0,
                (TextView) bindings[2], (TextView) bindings[3],
                (TextView) bindings[4], (FrameLayout) bindings[1],
                (ContentLoadingProgressBar) bindings[6], (RecyclerView) bindings[5]);

        // The cast requires the layout root to be a NestedScrollView; any other root type throws
        // ClassCastException during construction.
        rootLayout = (NestedScrollView) bindings[0];
        // Clears any tag on the root before setRootTag records this binding on the root view.
        rootLayout.setTag(null);

        setRootTag(root);
        // dirtyFlags goes from -1 to 1, and a rebind is requested.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // A rebind only marks the binding clean, since no expression updates a view.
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
        // Written under the lock shared with hasPendingBindings, then a rebind is scheduled.
        synchronized(this) { dirtyFlags = 1; }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id, because the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
