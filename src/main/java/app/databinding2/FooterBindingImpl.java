/*
 * Concrete footer binding that maps the inflated tree into the ten FooterBinding fields and has no
 * variables or expressions. It maps ten slots using nine id lookups and passes them to the
 * superclass in parameter order. It then clears the root's tag and requests a first rebind; after
 * that, executeBindings only resets the dirty flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import res.IdResources;

public class FooterBindingImpl extends FooterBinding  {

    private static final ViewDataBinding.IncludedLayouts sNoPendingData = null;

    /**
     * Ids map to slots 1 to 9. Slot 0 is the root, which mapBindings fills without an entry here.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(IdResources.version, 1);
        sViewsWithIds.put(IdResources.logo, 2);
        sViewsWithIds.put(IdResources.footerTitle, 3);
        sViewsWithIds.put(IdResources.footerPanel, 4);
        sViewsWithIds.put(IdResources.link, 5);
        sViewsWithIds.put(IdResources.footerDivider, 6);
        sViewsWithIds.put(IdResources.footerCaption, 7);
        sViewsWithIds.put(IdResources.copyright, 8);
        sViewsWithIds.put(IdResources.footerSubtitle, 9);
    }

    private long mDirtyFlags = -1L;

    public FooterBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Ten slots: the nine ids above plus the root.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, sNoPendingData, sViewsWithIds));
    }

    private FooterBindingImpl(DataBindingComponent bindingComponent, View view, Object [] bindings) {
        // Slot order differs from the id order above. For example, title comes from slot 3 and
        // version from slot 1, so a swapped index would assign the wrong view.
        super(bindingComponent, view, 0
            , (TextView) bindings[3]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            , (View) bindings[6]
            , (ConstraintLayout) bindings[4]
            , (TextView) bindings[8]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            , (ImageView) bindings[2]
            , (ConstraintLayout) bindings[0]
            );
        // Uses the root field that super has already assigned; this class keeps no private root
        // field of its own.
        this.root.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Returns false for every id because the footer has no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
