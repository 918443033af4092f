/*
 * Concrete header binding that maps the layout into the three HeaderBinding text views and keeps
 * the ConstraintLayout root privately. It maps four slots, clears the root's tag and requests an
 * initial rebind. Because there are no variables or expressions, every later rebind only resets
 * the dirty flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import res.IdResources;

public class HeaderBindingImpl extends HeaderBinding  {

    private static final ViewDataBinding.IncludedLayouts sNoPendingData = null;

    /**
     * Slots 1 to 3 come from these ids. Slot 0, the root, is filled without an entry.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(IdResources.headerTitle, 1);
        sViewsWithIds.put(IdResources.headerSubtitle, 2);
        sViewsWithIds.put(IdResources.headerValue, 3);
    }

    private long mDirtyFlags = -1L;

    /**
     * Cast from slot 0, so the header layout's root must be a ConstraintLayout.
     */
    private final ConstraintLayout mRootCard;

    public HeaderBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sNoPendingData, sViewsWithIds));
    }

    private HeaderBindingImpl(DataBindingComponent bindingComponent, View view, Object [] bindings) {
        // Fields title, subtitle and value take slots 1, 2 and 3 in that order.
        super(bindingComponent, view, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.mRootCard = (ConstraintLayout) bindings[0];
        this.mRootCard.setTag(null);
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
            // Resetting to 0 ends the pending state set by the initial -1 and by invalidateAll.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
