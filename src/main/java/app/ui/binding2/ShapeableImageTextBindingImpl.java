/*
 * Locates an image and a title in an inflated tree and passes them, together with the root
 * constraint layout, to the base class; nothing is bound to data. Construction scans three slots,
 * casts them, tags the root with this binding and requests a first rebind. The dirty flag is the
 * only state: invalidateAll sets it and executeBindings clears it.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.dialog.args.ViewIds;

public class ShapeableImageTextBindingImpl extends ShapeableImageTextBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(ViewIds.itemImage, 1);
        viewIdMap.put(ViewIds.itemTitle, 2);
    }

    private long dirtyFlags = -1L;

    public ShapeableImageTextBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIdMap));
    }

    private ShapeableImageTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 0, 1 and 2 line up with the parameters rootLayout, image and title, so they are
        // read in order.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (com.google.android.material.imageview.ShapeableImageView) bindings[1], (android.widget.TextView) bindings[2]);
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
        // No variable id is recognised, so every call returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
