/*
 * Concrete binding for the thumbnail row, with no variables. viewIdMap numbers six views from 1 to
 * 6, and mapBindings fills a seven-slot array with the outer ConstraintLayout at 0. The
 * constructor casts the slots into the base class's parameter order, keeps the root privately,
 * tags it and requests a first rebind. Binding afterwards only clears one dirty flag.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.navigation.args.RallyViewIds;

public class ThumbnailRowBindingImpl extends ThumbnailRowBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Keys are resource ids with a thumbnail prefix, and each feeds the base field with the same
     * suffix, such as thumbnailLabelText feeding labelText from slot 3.
     */
    private static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(RallyViewIds.thumbnailContainerLayout, 1);
        viewIdMap.put(RallyViewIds.thumbnailTrailingIcon, 2);
        viewIdMap.put(RallyViewIds.thumbnailLabelText, 3);
        viewIdMap.put(RallyViewIds.thumbnailCenterIcon, 4);
        viewIdMap.put(RallyViewIds.thumbnailLeftIcon, 5);
        viewIdMap.put(RallyViewIds.thumbnailRightIcon, 6);
    }

    private final ConstraintLayout rootLayout;

    /**
     * -1 keeps every bit dirty until the constructor's invalidateAll() call sets it to 0x1.
     */
    private long dirtyFlags = -1;

    public ThumbnailRowBindingImpl(DataBindingComponent component, View root) {
        // Seven slots cover the root and the six mapped ids.
        this(component, root, mapBindings(component, root, 7, includedLayouts, viewIdMap));
    }

    private ThumbnailRowBindingImpl(final DataBindingComponent component,
            View root, Object[] bindings) {
        // The order follows the base parameters: leftIcon is slot 5 yet the second view argument,
        // and trailingIcon, in slot 2, comes last.
        super(component, root, 0, (ConstraintLayout) bindings[1], (ImageView) bindings[5], (ImageView) bindings[4], (ImageView) bindings[6], (TextView) bindings[3], (ImageView) bindings[2]);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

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
            // This is true from construction until the first executeBindings, because
            // invalidateAll leaves the flags at 0x1.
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
