/*
 * Concrete binding for the eventDetail layout, with no variables. The static viewIdMap numbers
 * fifteen views from 1 to 15, and mapBindings fills a sixteen-slot array with the FrameLayout root
 * at 0. The constructor passes those slots to the base class in its parameter order, then tags the
 * root and requests the first rebind. After construction the binding only toggles one dirty flag.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.navigation.args.RallyViewIds;

public class EventDetailBindingImpl extends EventDetailBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Several ids differ from the field they feed: eventTimeText fills timeText, iconImage fills
     * statusIcon and divider fills separator.
     */
    private static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(RallyViewIds.divider, 1);
        viewIdMap.put(RallyViewIds.eventTimeText, 2);
        viewIdMap.put(RallyViewIds.iconImage, 3);
        viewIdMap.put(RallyViewIds.subtitleText, 4);
        viewIdMap.put(RallyViewIds.bottomBarrier, 5);
        viewIdMap.put(RallyViewIds.actionText, 6);
        viewIdMap.put(RallyViewIds.footerGroup, 7);
        viewIdMap.put(RallyViewIds.valueText, 8);
        viewIdMap.put(RallyViewIds.unitText, 9);
        viewIdMap.put(RallyViewIds.noteText, 10);
        viewIdMap.put(RallyViewIds.detailGroup, 11);
        viewIdMap.put(RallyViewIds.footerText, 12);
        viewIdMap.put(RallyViewIds.gapSpace, 13);
        viewIdMap.put(RallyViewIds.topBarrier, 14);
        viewIdMap.put(RallyViewIds.titleText, 15);
    }

    private final FrameLayout rootLayout;

    /**
     * -1 keeps every bit dirty until the constructor's invalidateAll() call sets it to 0x1.
     */
    private long dirtyFlags = -1;

    public EventDetailBindingImpl(DataBindingComponent component, View root) {
        // Sixteen slots cover the root at 0 and the fifteen mapped ids.
        this(component, root, mapBindings(component, root, 16, includedLayouts, viewIdMap));
    }

    private EventDetailBindingImpl(final DataBindingComponent component,
            View root, Object[] bindings) {
        // Read the casts against the base parameters: footerGroup is slot 7 but the fourteenth
        // view argument, and actionText, in slot 6, comes last. If a map entry is renumbered, its
        // index must change here too.
        super(component, root, 0, (View) bindings[1], (Space) bindings[13], (TextView) bindings[15], (TextView) bindings[4], (TextView) bindings[2], (ImageView) bindings[3], (Barrier) bindings[14], (Barrier) bindings[5], (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[10], (Group) bindings[11], (TextView) bindings[12], (Group) bindings[7], (TextView) bindings[6]);

        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);

        // Setting the flag and requesting a rebind makes hasPendingBindings true until
        // executeBindings runs.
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
