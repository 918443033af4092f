/*
 * Binds a layout whose ConstraintLayout root holds one ViewPager2 and declares no data variables.
 * The public constructor has the library walk the view tree into a two-slot array. Slot 0 holds
 * the root and slot 1 the view found by view_pager. Slot 1 goes to the parent class, and slot 0 is
 * kept privately. A single dirty flag tracks whether a rebind is pending: invalidateAll sets it
 * and schedules a pass, and executeBindings clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.IdRes;

public class PagerLayoutBinding extends ViewPagerBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id to its array slot for mapBindings; slot 0 is left for the root container.
     */
    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(IdRes.view_pager, 1);
    }

    private final ConstraintLayout rootLayout;

    /**
     * Starts non-zero so the binding counts as pending from the moment it exists; 0 means nothing
     * is left to bind.
     */
    private long dirtyFlags = -1L;

    public PagerLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewIdMap));
    }

    private PagerLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.viewpager2.widget.ViewPager2) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Asks the library to schedule a rebind pass, which ends in executeBindings clearing the
        // flag.
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
