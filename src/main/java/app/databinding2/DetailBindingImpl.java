/*
 * Concrete binding for the detail layout: it maps the inflated view tree into the DetailBinding
 * fields and renders the title into the tertiary text view. Construction runs mapBindings over 19
 * slots, passes the resulting views to the superclass, clears the tags on the root and on
 * tertiary, and forces a first rebind. setTitle and setVariable set a dirty bit under the object's
 * lock and request a rebind. executeBindings later takes and clears those bits. When the title bit
 * or the full-invalidation bit is set, it formats the title through a string resource and writes
 * it to tertiary.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import res.BindingRes;
import res.IdResources;
import res.StringIds;

public class DetailBindingImpl extends DetailBinding  {

    private static final ViewDataBinding.IncludedLayouts sNoPendingData = null;

    /**
     * Maps each view id to its slot in the bindings array. Slots 0 and 1 (the root and tertiary)
     * have no entry here, so mapBindings fills them without this table.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(IdResources.panel, 2);
        sViewsWithIds.put(IdResources.primary, 3);
        sViewsWithIds.put(IdResources.secondary, 4);
        sViewsWithIds.put(IdResources.card, 5);
        sViewsWithIds.put(IdResources.footnote, 6);
        sViewsWithIds.put(IdResources.second, 7);
        sViewsWithIds.put(IdResources.third, 8);
        sViewsWithIds.put(IdResources.name, 9);
        sViewsWithIds.put(IdResources.image, 10);
        sViewsWithIds.put(IdResources.code, 11);
        sViewsWithIds.put(IdResources.hint, 12);
        sViewsWithIds.put(IdResources.detail, 13);
        sViewsWithIds.put(IdResources.frame, 14);
        sViewsWithIds.put(IdResources.group, 15);
        sViewsWithIds.put(IdResources.caption, 16);
        sViewsWithIds.put(IdResources.row, 17);
        sViewsWithIds.put(IdResources.first, 18);
    }

    /**
     * Bit 0x1 marks a changed title and 0x2 marks a full invalidation. The initial -1 sets every
     * bit, so hasPendingBindings reports true even before the constructor's invalidateAll replaces
     * it with 0x2.
     */
    private long mDirtyFlags = -1L;

    private final ConstraintLayout mRootCard;

    public DetailBindingImpl(DataBindingComponent bindingComponent, View view) {
        // The slot count of 19 must cover the highest index used here (18) plus the root at 0.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 19, sNoPendingData, sViewsWithIds));
    }

    private DetailBindingImpl(DataBindingComponent bindingComponent, View view, Object [] bindings) {
        // Argument order must match the DetailBinding constructor parameters. Each cast throws
        // ClassCastException if the layout puts a different view type at that slot.
        super(bindingComponent, view, 0
            , (TextView) bindings[9]
            , (ConstraintLayout) bindings[5]
            , (TextView) bindings[11]
            , (LinearLayout) bindings[15]
            , (TextView) bindings[13]
            , (FrameLayout) bindings[14]
            , (TextView) bindings[16]
            , (LinearLayout) bindings[17]
            , (TextView) bindings[18]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (ConstraintLayout) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[12]
            , (TextView) bindings[6]
            , (ImageView) bindings[10]
            );
        this.mRootCard = (ConstraintLayout) bindings[0];
        // Tags are cleared only on the root and tertiary, the two slots not listed in
        // sViewsWithIds. This runs after super, so the tertiary field is already assigned.
        this.mRootCard.setTag(null);
        this.tertiary.setTag(null);
        setRootTag(view);
        // Sets the dirty bits and requests a rebind, so the title text is written at least once
        // even if setTitle is never called.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the long flag under the same lock that guards every write, so a concurrent
            // update is seen either whole or not at all.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x2 alone is enough because executeBindings tests the
                // combined mask 0x3, which also covers any pending title bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setTitle(String Title) {
        this.title = Title;
        synchronized(this) {
            // OR keeps a pending full-invalidation bit set.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingRes.title);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen together under the lock. A setTitle arriving during the
            // rest of this method then sets a fresh bit and triggers another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = this.title;
        java.lang.String javaLangStringTitleItem = null;

        // Either bit in 0x3 triggers the update. Flags 0x2 after construction or 0x1 after
        // setTitle both give a nonzero AND; flags 0 skip both the resource lookup and the setText
        // call.
        if ((dirtyFlags & 0x3L) != 0) {

                // format the title into the string resource
                javaLangStringTitleItem = tertiary.getResources().getString(StringIds.title_format, title);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tertiary, javaLangStringTitleItem);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Only the title variable id is accepted; any other id returns false and changes nothing.
        // A non-String value throws ClassCastException, while null is passed through to setTitle.
        if (BindingRes.title == variableId) {
            setTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the binding registers no observable fields (local field count 0),
        // so there is no change to react to.
        return false;
    }
}
