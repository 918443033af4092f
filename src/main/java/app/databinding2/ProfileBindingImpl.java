/*
 * Concrete profile binding that maps the inflated profile layout into the sixteen ProfileBinding
 * fields and keeps the LinearLayout root privately. It runs mapBindings over 17 slots using
 * sixteen id lookups, passes the views to the superclass by position, clears the root's tag and
 * requests an initial rebind. With no variables or observable fields, executeBindings only resets
 * the dirty flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import res.IdResources;

public class ProfileBindingImpl extends ProfileBinding  {

    private static final ViewDataBinding.IncludedLayouts sNoPendingData = null;

    /**
     * Maps ids to slots 1 to 16, with the root at slot 0. The constructor's positional casts, not
     * these id names, decide which field each view lands in. For example, slot 5 becomes the bio
     * field and slot 9 the card field.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(IdResources.profileIcon, 1);
        sViewsWithIds.put(IdResources.role, 2);
        sViewsWithIds.put(IdResources.footer, 3);
        sViewsWithIds.put(IdResources.profilePanel, 4);
        sViewsWithIds.put(IdResources.date, 5);
        sViewsWithIds.put(IdResources.icon, 6);
        sViewsWithIds.put(IdResources.profileName, 7);
        sViewsWithIds.put(IdResources.badge, 8);
        sViewsWithIds.put(IdResources.divider, 9);
        sViewsWithIds.put(IdResources.profileTitle, 10);
        sViewsWithIds.put(IdResources.subtitle, 11);
        sViewsWithIds.put(IdResources.profileValue, 12);
        sViewsWithIds.put(IdResources.profileSubtitle, 13);
        sViewsWithIds.put(IdResources.address, 14);
        sViewsWithIds.put(IdResources.email, 15);
        sViewsWithIds.put(IdResources.phone, 16);
    }

    private long mDirtyFlags = -1L;

    private final LinearLayout mRootLayout;

    public ProfileBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 17 slots: the root at 0 plus indices 1 to 16 above.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 17, sNoPendingData, sViewsWithIds));
    }

    private ProfileBindingImpl(DataBindingComponent bindingComponent, View view, Object [] bindings) {
        // Casts follow the ProfileBinding parameter order. A view of another type at a slot throws
        // ClassCastException; for example, slot 9 must be a ConstraintLayout for card.
        super(bindingComponent, view, 0
            , (TextView) bindings[10]
            , (TextView) bindings[13]
            , (TextView) bindings[12]
            , (ImageView) bindings[6]
            , (ImageView) bindings[11]
            , (TextView) bindings[7]
            , (ConstraintLayout) bindings[9]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[14]
            , (ConstraintLayout) bindings[4]
            , (TextView) bindings[5]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[8]
            , (TextView) bindings[3]
            );
        // The profile layout's root must be a LinearLayout for this cast to succeed.
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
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
                // Replaces the initial -1 with the single bit this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No bound expressions exist, so clearing the flag completes the rebind.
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
