/*
 * Binds the header layout by collecting five views by id into a bindings array, passing them to
 * HeaderBaseBinding, and tagging the root view with this binding. No variables or observed fields
 * exist. The dirty flag therefore only marks a requested rebind, and executeBindings clears it
 * without touching any view.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.navigation.args.RallyViewIds;

public class HeaderBinding extends HeaderBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Slots 1 to 5 belong to the ids below; slot 0 is the root, which makes six slots in all.
     */
    private static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(RallyViewIds.listView, 1);
        VIEW_IDS.put(RallyViewIds.loadingView, 2);
        VIEW_IDS.put(RallyViewIds.headerTitleText, 3);
        VIEW_IDS.put(RallyViewIds.headerIcon, 4);
        VIEW_IDS.put(RallyViewIds.headerGroup, 5);
    }
    // views
    @Nullable
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public HeaderBinding(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        // bindingCount 6 covers the root at slot 0 plus the five id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, /*bindingCount*/ 6,
                INCLUDES, VIEW_IDS));
    }

    private HeaderBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // For example slot 5, headerGroup, becomes groupView as the first argument, and slot 1,
        // listView, is passed last.
        super(bindingComponent, root, /*localFieldCount*/ 0,
                /* 0 */(androidx.constraintlayout.widget.Group) bindings[5],
                /* 1 */(android.widget.ImageView) bindings[4],
                /* 2 */(android.widget.TextView) bindings[3],
                /* 3 */(androidx.core.widget.ContentLoadingProgressBar) bindings[2],
                /* 4 */(androidx.recyclerview.widget.RecyclerView) bindings[1]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on the view.
        this.rootLayout.setTag(null);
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
            // Sets the only bit this binding uses; requestRebind then schedules executeBindings,
            // which resets it to 0.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Starts at -1 so the binding reads as pending until the constructor's invalidateAll narrows
     * it to 0x1.
     */
    private long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no field change ever triggers a rebind.
        return false;
    }
}
