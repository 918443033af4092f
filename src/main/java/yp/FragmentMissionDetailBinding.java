/*
 * Connects the inflated fragment_mission_detail layout to its binding. mapBindings fills a
 * three-slot array with the root, the recycler view and the progress view. The private constructor
 * hands the last two to the parent class, typed as RecyclerView and ContentLoadingProgressBar, and
 * keeps the root FrameLayout. No variables are bound, so executeBindings only clears dirtyFlags.
 * That flag is what hasPendingBindings reports, and invalidateAll sets it again.
 */
package yp;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import missionres.ViewIds;

/** Binds the views of the fragment_mission_detail layout to the FragmentMissionDetailBinding fields. */
public class FragmentMissionDetailBinding extends jp.sytatro.walk.template.mission.databinding.FragmentMissionDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final FrameLayout rootLayout;
    private long dirtyFlags;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.recyclerView, 1);
        // Slot indexes start at 1 because mapBindings puts the root view in slot 0. The array size
        // 3 passed below is these two views plus the root.
        viewsWithIds.put(ViewIds.progressView, 2);
    }

    public FragmentMissionDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, includes, viewsWithIds));
    }

    private FragmentMissionDetailBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 0 is the count of observable local fields. With none, onFieldChange below has no
        // change to report and returns false.
        super(bindingComponent, view, 0
                , (RecyclerView) bindings[1]
                , (ContentLoadingProgressBar) bindings[2]);
        dirtyFlags = -1L;
        rootLayout = (FrameLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
