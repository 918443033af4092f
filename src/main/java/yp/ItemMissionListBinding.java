/*
 * Connects an inflated mission row to its binding. The static table gives six views fixed slots,
 * mapBindings fills an array in that order, and the private constructor casts each slot into the
 * superclass's fields. One dirty flag marks a pending rebind. With no variables or observed
 * fields, executeBindings only resets that flag.
 */
package yp;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import missionres.ViewIds;

/** Binds the views of the item_mission_list layout to the ItemMissionListBinding fields. */
public class ItemMissionListBinding extends jp.sytatro.walk.template.mission.databinding.ItemMissionListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags;

    static {
        // Each id gets a fixed slot from 1 to 6. The casts in the private constructor read the
        // same slots, so a row moved here must move in the super call too.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.thumbnailImage, 1);
        viewsWithIds.put(ViewIds.titleText, 2);
        viewsWithIds.put(ViewIds.titleImage, 3);
        viewsWithIds.put(ViewIds.periodText, 4);
        viewsWithIds.put(ViewIds.rewardText, 5);
        viewsWithIds.put(ViewIds.statusText, 6);
    }

    public ItemMissionListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // The 7 sizes the array for the root at slot 0 plus the six mapped views.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, includes, viewsWithIds));
    }

    private ItemMissionListBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 0 is the count of observed fields. With none, onFieldChange returning false leaves
        // nothing to track.
        super(bindingComponent, view, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (ImageView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]);
        dirtyFlags = -1L;
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(view);
        // This leaves dirtyFlags at 1, so the first rebind still counts as pending after
        // construction.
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
        // The layout declares no variables, so every id is refused and nothing is stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
