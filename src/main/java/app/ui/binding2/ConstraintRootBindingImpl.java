/*
 * Wraps a layout whose root constraint layout is its only bound view, so there are no id lookups
 * and no data to bind. Construction scans one slot, hands the root to the base class, tags it with
 * this binding and requests a rebind. From then on the dirty flag tracks whether executeBindings
 * has run since the last invalidation.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ConstraintRootBindingImpl extends ConstraintRootBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * No ids are looked up; with 1 slot requested, bindings[0] holds just the root.
     */
    private static final SparseIntArray viewIdMap = null;

    /**
     * -1 sets every bit, so hasPendingBindings reports true before the first pass.
     */
    private long dirtyFlags = -1L;

    public ConstraintRootBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewIdMap));
    }

    private ConstraintRootBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0]);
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
