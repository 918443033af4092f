/*
 * Concrete binding for screenLayout, which binds only its ConstraintLayout root and has no
 * variables. The constructor maps that root, clears its tag, registers this binding on it and
 * requests a rebind. From then on, executeBindings just clears the lone dirty flag.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ScreenLayoutBindingImpl extends ScreenLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewIdMap = null;

    private final ConstraintLayout rootLayout;

    /**
     * -1 keeps every bit dirty until the constructor's invalidateAll() call sets it to 0x1.
     */
    private long dirtyFlags = -1;

    public ScreenLayoutBindingImpl(DataBindingComponent component, View root) {
        // A null include list and a null id map leave mapBindings with only the root, so one slot
        // is enough.
        this(component, root, mapBindings(component, root, 1, includedLayouts, viewIdMap));
    }

    private ScreenLayoutBindingImpl(final DataBindingComponent component, View root,
            Object[] bindings) {
        super(component, root, 0);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);

        // Without this call the flags would stay at -1 and no first rebind would be requested.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This returns false because the layout declares no variables, which tells the caller the
        // id was not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
