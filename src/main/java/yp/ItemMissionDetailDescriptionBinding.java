/*
 * Connects the inflated item_mission_detail_description layout to its binding. The description
 * text and the consent text are mapped to slots 1 and 2 of a three-slot array and passed to the
 * parent class as TextViews, and the root LinearLayout is kept in rootLayout. The layout has no
 * variables or observed fields, so each pass of executeBindings only clears dirtyFlags, which
 * invalidateAll sets again.
 */
package yp;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import missionres.ViewIds;

/** Binds the views of the item_mission_detail_description layout to the ItemMissionDetailDescriptionBinding fields. */
public class ItemMissionDetailDescriptionBinding extends jp.sytatro.walk.template.mission.databinding.ItemMissionDetailDescriptionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.descriptionText, 1);
        // The values here must match the indexes the private constructor reads. The size 3 passed
        // to mapBindings below is the highest slot plus one for the root.
        viewsWithIds.put(ViewIds.consentText, 2);
    }

    public ItemMissionDetailDescriptionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, includes, viewsWithIds));
    }

    private ItemMissionDetailDescriptionBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 0 tells the parent there are no observable local fields, which is why onFieldChange
        // returns false for any field.
        super(bindingComponent, view, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]);
        dirtyFlags = -1L;
        rootLayout = (LinearLayout) bindings[0];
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
