/*
 * Builds the progress-list binding from a three-slot array that mapBindings fills: the root
 * ConstraintLayout in slot 0, and the list and progress bar in the slots the static table assigns.
 * The constructor hands those views to the base class, tags the root and schedules a first rebind.
 * Rebinding only clears mDirtyFlags, because no variables or observed fields exist.
 */
package app.ui2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.res2.ViewIds;

public class ProgressListBindingImpl extends ProgressListBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final ConstraintLayout mRootLayout;
    private long mDirtyFlags = -1L;

    // view id -> index in the bindings array
    static {
        // itemList goes to slot 1 and progressBar to slot 2. Together with the root this fills all
        // three slots passed to mapBindings.
        sViewsWithIds.put(ViewIds.itemList, 1);
        sViewsWithIds.put(ViewIds.progressBar, 2);
    }

    public ProgressListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ProgressListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is cast to ContentLoadingProgressBar and slot 1 to RecyclerView, matching the
        // base constructor's progressBar-then-itemList order.
        super(bindingComponent, root, 0, (ContentLoadingProgressBar) bindings[2], (RecyclerView) bindings[1]);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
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
