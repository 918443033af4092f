/*
 * Concrete subclass of FragmentRallyFinishedBinding for a layout whose root ConstraintLayout holds
 * a chip group, a nested scroll view, a recycler view and a content-loading progress bar.
 * mapBindings fills a five-slot array from the R.id table. Slots 1 to 4 go to the superclass
 * constructor in that order, and the constructor then schedules one rebind. No variables or
 * observed fields are bound, so a rebind only clears mDirtyFlags, and chips, list content and
 * progress are set elsewhere.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.zenmetro.thealthcare.R;

public class ChipScrollItemBinding extends jp.sytatro.walk.template.rally.databinding.FragmentRallyFinishedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chip_group, 1);
        sViewsWithIds.put(R.id.nested_scroll_view, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.progress_bar, 4);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ChipScrollItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 5 is slot 0 for the root plus the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ChipScrollItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each id's view must be of the cast class or a subclass of it; otherwise the constructor
        // throws ClassCastException.
        super(bindingComponent, root, 0,
                (com.google.android.material.chip.ChipGroup) bindings[1],
                (androidx.core.widget.NestedScrollView) bindings[2],
                (androidx.recyclerview.widget.RecyclerView) bindings[3],
                (androidx.core.widget.ContentLoadingProgressBar) bindings[4]);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only the flag is cleared; no view is changed by a rebind.
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
