/*
 * Finds a row's five views under a frame layout root, keeps the root in rootLayout5 and hands the
 * others to the base class; no data is bound. The public constructor scans the tree into six
 * slots. The private one casts them, tags the root with this binding and requests a first rebind.
 * A dirty flag, set by invalidateAll and cleared by executeBindings, is the only state.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.dialog.args.ViewIds;

public class ImageRowBindingImpl extends ImageRowBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(ViewIds.rowTitle, 1);
        viewIdMap.put(ViewIds.rowImage, 2);
        viewIdMap.put(ViewIds.rowPhoto, 3);
        viewIdMap.put(ViewIds.rowSubject, 4);
        viewIdMap.put(ViewIds.rowCaption, 5);
    }

    private final FrameLayout rootLayout5;
    private long dirtyFlags = -1L;

    public ImageRowBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIdMap));
    }

    private ImageRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order is caption, image, subject, photo, title, so the slots are read as 5,
        // 2, 4, 3, 1. Swapping two indices would cast a view to the wrong type or fill the wrong
        // field.
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[5], (androidx.constraintlayout.widget.ConstraintLayout) bindings[2], (android.widget.TextView) bindings[4], (android.widget.ImageView) bindings[3], (android.widget.TextView) bindings[1]);
        this.rootLayout5 = (FrameLayout) bindings[0];
        this.rootLayout5.setTag(null);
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
