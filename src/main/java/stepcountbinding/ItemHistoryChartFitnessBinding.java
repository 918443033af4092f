/*
 * Binds a fitness summary row: a LinearLayout root holding four TextViews for the title, step
 * average, calories and distance. mapBindings finds them by id once, the constructor passes them
 * to the superclass in slot order, tags the root and marks the binding dirty. No variables are
 * bound, so rebinding just clears the flag.
 */
package stepcountbinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.zenmetro.thealthcare.R;

public class ItemHistoryChartFitnessBinding extends app.databinding.FitnessItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.step_average_text, 2);
        sViewsWithIds.put(R.id.calories_text, 3);
        // The ids calories_text and distance_text also appear in ItemStepCountBinding; each
        // binding looks them up only within its own root.
        sViewsWithIds.put(R.id.distance_text, 4);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemHistoryChartFitnessBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four text slots plus the root at slot 0 give the count 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemHistoryChartFitnessBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order must match the slots: title, step average, calories, distance; a non-TextView
        // at any id throws on its cast.
        super(bindingComponent, root, 0,
                (android.widget.TextView) bindings[1],
                (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[3],
                (android.widget.TextView) bindings[4]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
            // Returns true after construction until executeBindings resets the flag under the same
            // lock.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for each change, as no observable field is watched and nothing needs a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
