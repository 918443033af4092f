/*
 * Finds ten card views under a constraint layout root, keeps the root privately and gives the
 * others to the base class; no variables or expressions are bound. The public constructor scans
 * eleven slots. The private one casts them, clears and resets the root's tag and requests a first
 * rebind. A dirty flag is the only state: invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings reads it.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.dialog.args.ViewIds;

public class ShapeableCardBindingImpl extends ShapeableCardBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Slots run from 1 to 10 in this order, and slot 0 is the root, so 11 slots are requested.
        viewIdMap.put(ViewIds.footer, 1);
        viewIdMap.put(ViewIds.thumbnail, 2);
        viewIdMap.put(ViewIds.badge, 3);
        viewIdMap.put(ViewIds.caption, 4);
        viewIdMap.put(ViewIds.spacer, 5);
        viewIdMap.put(ViewIds.content, 6);
        viewIdMap.put(ViewIds.title, 7);
        viewIdMap.put(ViewIds.avatar, 8);
        viewIdMap.put(ViewIds.banner, 9);
        viewIdMap.put(ViewIds.bottomSpacer, 10);
    }

    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public ShapeableCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewIdMap));
    }

    private ShapeableCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument's index comes from the map above. Avatar, for example, is registered as 8,
        // so bindings[8] is cast to ShapeableImageView and passed first. A wrong index would throw
        // ClassCastException or swap two views of the same type.
        super(bindingComponent, root, 0, (com.google.android.material.imageview.ShapeableImageView) bindings[8], (com.google.android.material.imageview.ShapeableImageView) bindings[2], (com.google.android.material.imageview.ShapeableImageView) bindings[9], (android.widget.TextView) bindings[7], (android.widget.Space) bindings[5], (androidx.constraintlayout.widget.ConstraintLayout) bindings[6], (com.google.android.material.imageview.ShapeableImageView) bindings[3], (ConstraintLayout) bindings[1], (android.widget.TextView) bindings[4], (android.widget.Space) bindings[10]);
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
