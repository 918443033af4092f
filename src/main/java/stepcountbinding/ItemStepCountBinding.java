/*
 * Binds a step-count row: a LinearLayout root holding seven TextViews for the date and the values
 * and units of steps, calories and distance. The constructor resolves them by id through
 * mapBindings, passes them to the superclass in slot order and tags the root with this binding. No
 * variables are bound, so the flag methods only note and clear a requested rebind.
 */
package stepcountbinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.zenmetro.thealthcare.R;

public class ItemStepCountBinding extends app.databinding.StepCountItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.date_text, 1);
        sViewsWithIds.put(R.id.step_count_text, 2);
        sViewsWithIds.put(R.id.step_unit_text, 3);
        sViewsWithIds.put(R.id.calories_text, 4);
        sViewsWithIds.put(R.id.calories_unit_text, 5);
        sViewsWithIds.put(R.id.distance_text, 6);
        // The seven ids take slots 1 to 7; with the root at slot 0 that is the 8 passed to
        // mapBindings.
        sViewsWithIds.put(R.id.distance_unit_text, 7);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemStepCountBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ItemStepCountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments alternate value then unit: date, steps and unit, calories and unit, distance
        // and unit, following the slot numbers; a swap here would give the superclass the wrong
        // text view.
        super(bindingComponent, root, 0,
                (android.widget.TextView) bindings[1],
                (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[3],
                (android.widget.TextView) bindings[4],
                (android.widget.TextView) bindings[5],
                (android.widget.TextView) bindings[6],
                (android.widget.TextView) bindings[7]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared, then setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Flag 1 marks the single pending rebind; requestRebind follows outside the lock.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * The all-ones value is overwritten in the constructor by invalidateAll, as field initializers
     * run right after super returns.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
