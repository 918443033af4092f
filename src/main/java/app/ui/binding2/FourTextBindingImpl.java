/*
 * Finds four text views and the constraint layout root in an inflated tree, keeps the root
 * privately and hands the text views to the base class; no variables or expressions are bound. The
 * public constructor scans the tree into five slots. The private one casts them, tags the root
 * with this binding and requests a first rebind. The dirty flag, set by invalidateAll and cleared
 * by executeBindings, is the only state.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.dialog.args.ViewIds;

public class FourTextBindingImpl extends FourTextBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(ViewIds.thirdId, 1);
        viewIdMap.put(ViewIds.fourthId, 2);
        viewIdMap.put(ViewIds.fooId, 3);
        viewIdMap.put(ViewIds.fifthId, 4);
    }

    /**
     * Used only in the constructor, to clear its tag; no accessor exposes it.
     */
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public FourTextBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIdMap));
    }

    private FourTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots run in reverse of the arguments, matching the map above: fifthId is slot 4 and
        // thirdId is slot 1.
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[1]);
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
