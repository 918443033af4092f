/*
 * Builds the detail binding by finding six id-tagged views and the root in the inflated tree and
 * handing them to the base constructor. The static block sets the array slot each view id fills,
 * and the private constructor casts those slots to widget types. There are no variables or
 * observed fields, so the dirty flag only records whether a rebind request is outstanding.
 */
package app.ui2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res2.ViewIds;

public class DetailTextBindingImpl extends DetailTextBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final FrameLayout mRootLayout;
    private long mDirtyFlags = -1L;

    // view id -> index in the bindings array
    static {
        // Slot 0 is left for the root. Slots 1 to 6 here plus the root give the array size of 7
        // passed to mapBindings.
        sViewsWithIds.put(ViewIds.detailFooter, 1);
        sViewsWithIds.put(ViewIds.detailSubtitle, 2);
        sViewsWithIds.put(ViewIds.detailTitle, 3);
        sViewsWithIds.put(ViewIds.detailStatusIcon, 4);
        sViewsWithIds.put(ViewIds.detailBody, 5);
        sViewsWithIds.put(ViewIds.bottomView, 6);
    }

    public DetailTextBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DetailTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to fields by position: detailText takes slot 5 (detailBody), subtitleText 2,
        // titleText 3, statusIcon 4, valueText 6 (bottomView) and footerText 1.
        super(bindingComponent, root, 0, (TextView) bindings[5], (TextView) bindings[2], (TextView) bindings[3], (ImageView) bindings[4], (TextView) bindings[6], (TextView) bindings[1]);
        this.mRootLayout = (FrameLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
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
