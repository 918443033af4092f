/*
 * Concrete binding for the detailRow layout, with no variables. viewIdMap gives each named view a
 * slot from 1 to 8, and mapBindings fills a nine-slot array with the root in slot 0. The
 * constructor hands those slots to the base class, keeps the FrameLayout root, tags it and
 * requests a first rebind. Binding itself only clears one dirty flag.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.navigation.args.RallyViewIds;

public class DetailRowBindingImpl extends DetailRowBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Keys are view resource ids and values are slots in the mapBindings array; slot 0 is kept for
     * the root, so the numbering starts at 1.
     */
    private static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(RallyViewIds.divider, 1);
        viewIdMap.put(RallyViewIds.iconImage, 2);
        viewIdMap.put(RallyViewIds.badgeImage, 3);
        viewIdMap.put(RallyViewIds.subtitleText, 4);
        viewIdMap.put(RallyViewIds.distanceText, 5);
        viewIdMap.put(RallyViewIds.timeText, 6);
        viewIdMap.put(RallyViewIds.durationText, 7);
        viewIdMap.put(RallyViewIds.titleText, 8);
    }

    private final FrameLayout rootLayout;

    /**
     * -1 keeps every bit dirty until the constructor's invalidateAll() call sets it to 0x1.
     */
    private long dirtyFlags = -1;

    public DetailRowBindingImpl(DataBindingComponent component, View root) {
        // Nine slots cover the root plus the eight mapped ids.
        this(component, root, mapBindings(component, root, 9, includedLayouts, viewIdMap));
    }

    private DetailRowBindingImpl(final DataBindingComponent component,
            View root, Object[] bindings) {
        // The slots go in the base constructor's order, not in slot order: titleText sits in slot
        // 8 but is the second view argument, and iconImage, in slot 2, is the fifth.
        super(component, root, 0, (View) bindings[1], (TextView) bindings[8], (TextView) bindings[4], (TextView) bindings[6], (ImageView) bindings[2], (TextView) bindings[7], (TextView) bindings[5], (ImageView) bindings[3]);

        this.rootLayout = (FrameLayout) bindings[0];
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
