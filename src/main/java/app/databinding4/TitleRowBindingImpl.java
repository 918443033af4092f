/*
 * Concrete binding, with no variables, for a label row. Its root ConstraintLayout in slot 0 goes
 * to the base class as containerLayout, with labelText in slot 1, so no private root field is
 * needed. The constructor clears the root's tag through containerLayout, tags the root with this
 * binding and requests the first rebind.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.navigation.args.RallyViewIds;

public class TitleRowBindingImpl extends TitleRowBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(RallyViewIds.titleRowLabelText, 1);
    }

    /**
     * This begins with all bits set; the constructor's invalidateAll makes it 0x1, and
     * executeBindings resets it to 0.
     */
    private long dirtyFlags = -1;

    public TitleRowBindingImpl(DataBindingComponent component, View root) {
        // There are two slots: the root plus the one id in viewIdMap.
        this(component, root, mapBindings(component, root, 2, includedLayouts, viewIdMap));
    }

    private TitleRowBindingImpl(final DataBindingComponent component,
            View root, Object[] bindings) {
        super(component, root, 0, (ConstraintLayout) bindings[0], (TextView) bindings[1]);

        // containerLayout is slot 0, the root, and the super call has already set it.
        this.containerLayout.setTag(null);

        setRootTag(root);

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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
