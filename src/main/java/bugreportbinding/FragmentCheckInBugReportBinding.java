/*
 * Binds the check-in bug-report fragment layout, a ConstraintLayout holding a list and a loading
 * indicator. mapBindings collects the views into an array by the slots set in the static block,
 * the constructor casts the list and the progress bar and hands them to the parent binding, and a
 * single dirty flag tracks pending rebinds. With no variables or observed fields, executing
 * bindings only clears that flag.
 */
package bugreportbinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.zenmetro.thealthcare.R;

public class FragmentCheckInBugReportBinding extends jp.sytatro.walk.template.bugreport.databinding.FragmentCheckInBugReportBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 1);
        // Slots follow the order the parent's constructor takes its views: the list in 1, the
        // progress bar in 2.
        sViewsWithIds.put(R.id.progress_bar, 2);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentCheckInBugReportBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 sizes the array for the root in slot 0 plus the two views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentCheckInBugReportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 means no observable fields; each cast throws if the layout's view under that id is of
        // another type.
        super(bindingComponent, root, 0,
                (androidx.recyclerview.widget.RecyclerView) bindings[1],
                (androidx.core.widget.ContentLoadingProgressBar) bindings[2]);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that let mapBindings find the root as binding 0.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can be looked up from the view.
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
        // The layout has no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing to bind: the pass only resets the flag, so hasPendingBindings turns false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * This value is set after super(...) returns; invalidateAll in the constructor then replaces
     * it with 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
