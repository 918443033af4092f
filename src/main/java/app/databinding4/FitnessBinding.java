/*
 * Binds the fitness layout: at construction it scans the inflated tree for the views listed in
 * VIEW_IDS, hands them to FitnessBaseBinding in parameter order, and tags the root with this
 * binding. The layout has no variables and no observed fields, so dirtyFlags only records whether
 * a rebind was requested, and executeBindings just clears it.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.navigation.args.RallyViewIds;

public class FitnessBinding extends FitnessBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the ids
     * use slots 1 to 6.
     */
    private static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(RallyViewIds.divider, 1);
        VIEW_IDS.put(RallyViewIds.fitnessStatusText, 2);
        VIEW_IDS.put(RallyViewIds.fitnessIcon, 3);
        VIEW_IDS.put(RallyViewIds.fitnessSubtitleText, 4);
        VIEW_IDS.put(RallyViewIds.fitnessValueText, 5);
        VIEW_IDS.put(RallyViewIds.fitnessTitleText, 6);
    }
    // views
    @Nullable
    private final android.widget.FrameLayout rootLayout;

    public FitnessBinding(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        // mapBindings returns an array of bindingCount entries, so the count must be one more than
        // the highest slot in VIEW_IDS: here slot 6 needs length 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, /*bindingCount*/ 7,
                INCLUDES, VIEW_IDS));
    }

    private FitnessBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // Slots are reordered to match the base constructor's parameters; for example slot 6,
        // fitnessTitleText, becomes titleText, and slot 2, fitnessStatusText, becomes statusText.
        super(bindingComponent, root, /*localFieldCount*/ 0,
                /* 0 */(android.widget.TextView) bindings[6],
                /* 1 */(android.view.View) bindings[1],
                /* 2 */(android.widget.TextView) bindings[4],
                /* 3 */(android.widget.TextView) bindings[5],
                /* 4 */(android.widget.ImageView) bindings[3],
                /* 5 */(android.widget.TextView) bindings[2]);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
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
            // Any nonzero value counts as pending; requestRebind schedules a pass that calls
            // executeBindings, which resets the value to 0.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Starts with all bits set (-1 as a long), so the binding reads as pending once its fields are
     * initialized; the constructor's invalidateAll then sets it to 0x1.
     */
    private long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so there are no observed fields and no change ever asks for a
        // rebind.
        return false;
    }
}
