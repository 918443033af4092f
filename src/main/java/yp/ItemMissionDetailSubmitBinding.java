/*
 * Connects the inflated item_mission_detail_submit layout to its binding. The public constructor
 * maps the root and the submit button into a two-slot array, and the private one gives the button
 * to the parent class and keeps the root LinearLayout. The layout binds no variables, so
 * executeBindings only sets dirtyFlags to 0. invalidateAll sets the flag to 1 and requests a pass,
 * and hasPendingBindings reports true in between.
 */
package yp;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import missionres.ViewIds;

/** Binds the views of the item_mission_detail_submit layout to the ItemMissionDetailSubmitBinding fields. */
public class ItemMissionDetailSubmitBinding extends jp.sytatro.walk.template.mission.databinding.ItemMissionDetailSubmitBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags;

    static {
        viewsWithIds = new SparseIntArray();
        // The submit button is the only named view, so it takes slot 1 after the root in slot 0,
        // which makes the array size 2 below.
        viewsWithIds.put(ViewIds.submitButton, 1);
    }

    public ItemMissionDetailSubmitBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, includes, viewsWithIds));
    }

    private ItemMissionDetailSubmitBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (Button) bindings[1]);
        dirtyFlags = -1L;
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(view);
        // The -1 above becomes 1 here, and the root already carries this binding through
        // setRootTag when the pass is requested.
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
        // No variables are declared for this layout, so every variable id is reported as not
        // handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
