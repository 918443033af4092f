/*
 * Binds one row of the fitness bug-report list: a LinearLayout with an icon, an image, a title, a
 * message and two history texts. mapBindings collects the views into an array by the slots set in
 * the static block, the constructor casts them in slot order for the parent binding, and one dirty
 * flag tracks pending rebinds. The row has no variables, so other code fills the views through the
 * parent's fields.
 */
package bugreportbinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.zenmetro.thealthcare.R;

public class ItemFitnessBugReportBinding extends databinding.FitnessBugReportBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bug_report_icon, 1);
        sViewsWithIds.put(R.id.bug_report_image, 2);
        sViewsWithIds.put(R.id.bug_report_title, 3);
        sViewsWithIds.put(R.id.bug_report_message, 4);
        sViewsWithIds.put(R.id.history_data, 5);
        // Slots 1 to 6 match the parent constructor's parameter order: two ImageViews, then four
        // TextViews, with the two history texts last.
        sViewsWithIds.put(R.id.sub_history_data_error, 6);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemFitnessBugReportBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 sizes the array for the root in slot 0 plus six views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemFitnessBugReportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 means no observable fields; a cast throws if a view under its id has another type, for
        // example if the history error view were not a TextView.
        super(bindingComponent, root, 0,
                (android.widget.ImageView) bindings[1],
                (android.widget.ImageView) bindings[2],
                (android.widget.TextView) bindings[3],
                (android.widget.TextView) bindings[4],
                (android.widget.TextView) bindings[5],
                (android.widget.TextView) bindings[6]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that let mapBindings find the root as binding 0.
        this.mboundView0.setTag(null);
        // Attaches this binding to the row's root view so it can be found from the view.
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
        // The row declares no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing to bind, so the pass only clears the flag and hasPendingBindings turns false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Runs after super(...) returns, so invalidateAll's 0x1 at the end of the constructor replaces
     * it.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
