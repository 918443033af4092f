/*
 * Concrete binding for the authorization screen: it maps only a FrameLayout root and keeps one
 * dirty-flag word under synchronized (this). The constructor maps the root, clears its tag, tags
 * the root with this binding and calls invalidateAll, which sets the flag to 0x1 and schedules a
 * rebind. executeBindings resets the flag to zero, so hasPendingBindings is false afterwards.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityAuthorizationBindingImpl extends ActivityAuthorizationBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewIdMap = null;

    private final FrameLayout rootLayout;

    private long dirtyFlags = -1L;

    public ActivityAuthorizationBindingImpl(DataBindingComponent bindingComponent, View root) {
        // A count of 1 with a null id map yields a one-slot array holding only the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewIdMap));
    }

    private ActivityAuthorizationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (FrameLayout) bindings[0];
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
        // Returning false tells the caller that no variable id is handled by this binding.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
