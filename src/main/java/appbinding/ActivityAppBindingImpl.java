/*
 * The concrete binding of activity_app. The constructor finds the tab container and the bottom
 * navigation through viewIdMap and hands them to ActivityAppBinding, which keeps them in its
 * public fields. The binding has no variables, so executeBindings only clears dirtyFlags and binds
 * nothing into the views.
 */
package appbinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.tabs.TabLayout;

import jp.co.zenmetro.thealthcare.R;

public class ActivityAppBindingImpl extends ActivityAppBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.tab_container, 1);
        viewIdMap.put(R.id.bottom_navigation, 2);
    }

    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;

    public ActivityAppBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 slots: the root ConstraintLayout at 0, tab_container at 1 and bottom_navigation at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIdMap));
    }

    private ActivityAppBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views are cast and passed to the base constructor because its fields are final. A
        // layout whose views have other types fails here with ClassCastException.
        super(bindingComponent, root, 0, (FragmentContainerView) bindings[1], (TabLayout) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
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
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
