/*
 * Binds a chart row: a ConstraintLayout root holding previous and next ImageButtons, a period
 * TextView and a BarChart. mapBindings finds the four children by id once, the constructor hands
 * them to the superclass in slot order and tags the root with this binding. No variables are
 * bound, so executing bindings only clears the dirty flag.
 */
package stepcountbinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.zenmetro.thealthcare.R;

public class ItemChartBinding extends app.databinding.ChartItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.previous_button, 1);
        sViewsWithIds.put(R.id.period_text, 2);
        sViewsWithIds.put(R.id.next_button, 3);
        // Four ids fill slots 1 to 4 after the root at 0, which is why mapBindings is given 5.
        sViewsWithIds.put(R.id.bar_chart, 4);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemChartBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemChartBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two ImageButtons come first and third, matching slots 1 and 3, with the TextView
        // between them and the BarChart last; any view of another type throws on its cast.
        super(bindingComponent, root, 0,
                (android.widget.ImageButton) bindings[1],
                (android.widget.TextView) bindings[2],
                (android.widget.ImageButton) bindings[3],
                (com.github.mikephil.charting.charts.BarChart) bindings[4]);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty with flag 1 and requests a rebind as the last step, after every
        // view field is set.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag to 0 is the whole rebind, as no expressions are bound;
            // hasPendingBindings turns false afterwards.
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
