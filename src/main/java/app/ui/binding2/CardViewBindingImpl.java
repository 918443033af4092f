/*
 * Finds the card's seven views in an inflated tree, keeps a private reference to its frame layout
 * root and exposes the rest through the base class; nothing is bound to data. Construction scans
 * the tree, casts each slot, tags the root with this binding and requests a first rebind. A dirty
 * flag is the only mutable state, set by invalidateAll and cleared by executeBindings.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.dialog.args.ViewIds;

public class CardViewBindingImpl extends CardViewBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(ViewIds.top, 1);
        viewIdMap.put(ViewIds.bar, 2);
        viewIdMap.put(ViewIds.bell, 3);
        viewIdMap.put(ViewIds.envelope, 4);
        viewIdMap.put(ViewIds.link, 5);
        viewIdMap.put(ViewIds.description, 6);
        viewIdMap.put(ViewIds.idLabel, 7);
    }

    private final FrameLayout rootLayout;
    private long dirtyFlags = -1L;

    public CardViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 8 slots: the root at 0 plus the seven ids mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewIdMap));
    }

    private CardViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[2], (ImageView) bindings[3], (TextView) bindings[6], (ImageView) bindings[4], (TextView) bindings[7], (ImageView) bindings[5], (View) bindings[1]);
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the tag the scan read from the root before setRootTag attaches this binding to
        // the view.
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
