/*
 * Binds the list layout: three views are found by id and passed to ListBaseBinding, while the
 * outermost root is kept in its own field and tagged with this binding. No variables or observed
 * fields exist. The dirty flag only records that a rebind was requested, and executeBindings just
 * clears it.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.navigation.args.RallyViewIds;

public class ListBinding extends ListBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * listView, listContainer and loadingView use slots 1 to 3; slot 0 is the root.
     */
    private static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(RallyViewIds.listView, 1);
        VIEW_IDS.put(RallyViewIds.listContainer, 2);
        VIEW_IDS.put(RallyViewIds.loadingView, 3);
    }
    // views
    @Nullable
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout4;

    public ListBinding(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        // Four slots: root plus three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, /*bindingCount*/ 4,
                INCLUDES, VIEW_IDS));
    }

    private ListBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // Slot 2, listContainer, becomes rootLayout; slot 3, loadingView, becomes progressBar;
        // slot 1 becomes listView.
        super(bindingComponent, root, /*localFieldCount*/ 0,
                /* 0 */(androidx.constraintlayout.widget.ConstraintLayout) bindings[2],
                /* 1 */(androidx.core.widget.ContentLoadingProgressBar) bindings[3],
                /* 2 */(androidx.recyclerview.widget.RecyclerView) bindings[1]);
        this.rootLayout4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared, and then setRootTag stores this binding on the root view.
        this.rootLayout4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value is pending; requestRebind schedules the pass that resets it
            // through executeBindings.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Starts at -1 and is set to 0x1 by the constructor's invalidateAll.
     */
    private long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so this always returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
