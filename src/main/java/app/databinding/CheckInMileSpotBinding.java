/*
 * Binds the check-in spot row layout, a root FrameLayout that holds a card with an image, a name,
 * an address and a double-miles image. mapBindings fills a six-slot array. Slots 1 to 5 become
 * OfferRowBinding's card, image, nameText, addressText and icDoubleMiles, in that order, and the
 * constructor then schedules one rebind. There are no variables or observed fields, so a rebind
 * only clears the dirty flag, and content reaches the views through the public fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import res.ViewIds;

/**
 * Binding of item_check_in_mile_spot (the check-in mapper names it for that layout).
 */
public class CheckInMileSpotBinding extends OfferRowBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.mileSpotCard, 1);
        sViewsWithIds.put(ViewIds.mileSpotImage, 2);
        sViewsWithIds.put(ViewIds.mileSpotName, 3);
        sViewsWithIds.put(ViewIds.mileSpotAddress, 4);
        sViewsWithIds.put(ViewIds.mileSpotDoubleMiles, 5);
    }

    private final FrameLayout rootLayout;
    private long dirtyFlags = -1L;

    public CheckInMileSpotBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CheckInMileSpotBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (androidx.cardview.widget.CardView) bindings[1], (android.widget.ImageView) bindings[2], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[4], (android.widget.ImageView) bindings[5]);
        rootLayout = (FrameLayout) bindings[0];
        rootLayout.setTag(null);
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
        synchronized(this) { dirtyFlags = 1; }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is accepted: every variable id yields false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
