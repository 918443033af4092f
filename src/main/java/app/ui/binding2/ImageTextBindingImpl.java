/*
 * Finds six image and text views under a constraint layout root, keeps the root privately and
 * hands the rest to the base class; nothing is bound to data. Construction scans seven slots,
 * casts each one, tags the root with this binding and requests a first rebind. The dirty flag is
 * the only state: invalidateAll sets it, executeBindings clears it and hasPendingBindings reads
 * it.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.dialog.args.ViewIds;

public class ImageTextBindingImpl extends ImageTextBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Slot numbers start at 1 because bindings[0] is the root; icon and thumbnail take slots 1
        // and 2, and the texts take 3 to 6.
        viewIdMap.put(ViewIds.imageIcon, 1);
        viewIdMap.put(ViewIds.imageThumbnail, 2);
        viewIdMap.put(ViewIds.imageTitle, 3);
        viewIdMap.put(ViewIds.imageSubtitle, 4);
        viewIdMap.put(ViewIds.imageFooter, 5);
        viewIdMap.put(ViewIds.imageCaption, 6);
    }

    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public ImageTextBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIdMap));
    }

    private ImageTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are read as 6, 5, 4, 1, 2, 3 to match the base parameter order of caption,
        // footer, subtitle, icon, thumbnail, title.
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[4], (android.widget.ImageView) bindings[1], (android.widget.ImageView) bindings[2], (android.widget.TextView) bindings[3]);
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
