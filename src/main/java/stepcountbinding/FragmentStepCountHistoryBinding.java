/*
 * Binds a LinearLayout-rooted layout holding a TabLayout, a ViewPager2 and a FrameLayout ad
 * container for the step-count history. The constructor resolves the three children by id through
 * mapBindings, passes them to the superclass and tags the root. No variables exist, so the dirty
 * flag only tracks whether a rebind was requested.
 */
package stepcountbinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.zenmetro.thealthcare.R;

public class FragmentStepCountHistoryBinding extends jp.sytatro.walk.template.stepcount.databinding.FragmentStepCountHistoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_layout, 1);
        sViewsWithIds.put(R.id.view_pager, 2);
        // Three ids in slots 1 to 3 plus the root in slot 0 make the count of 4 passed to
        // mapBindings.
        sViewsWithIds.put(R.id.ad_container, 3);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentStepCountHistoryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentStepCountHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order matches the slots: tabs, pager, then ad container; a view of another type
        // at those ids fails its cast.
        super(bindingComponent, root, 0,
                (com.google.android.material.tabs.TabLayout) bindings[1],
                (androidx.viewpager2.widget.ViewPager2) bindings[2],
                (android.widget.FrameLayout) bindings[3]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root view.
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
            // True from construction until executeBindings clears the flag to 0; reads share the
            // lock on this binding with the writes.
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

    private long mDirtyFlags = 0xffffffffffffffffL;
}
