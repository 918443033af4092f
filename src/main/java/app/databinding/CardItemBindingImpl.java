/*
 * Finds the card item's views by id, passes them to the base constructor, and tracks whether a
 * rebind is pending with one flag word. The layout declares no variables and no observed fields,
 * so executeBindings does no view work and only clears the flag. Construction ends with
 * invalidateAll, which sets the flag and asks the library to schedule a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import res.ViewIds;

public class CardItemBindingImpl extends CardItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to a slot in the bindings array. Slot 0 holds the root, so the nine ids
     * fill slots 1 to 9.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.card, 1);
        sViewsWithIds.put(ViewIds.cardInner, 2);
        sViewsWithIds.put(ViewIds.cardRightIcon, 3);
        sViewsWithIds.put(ViewIds.cardLeftIcon, 4);
        sViewsWithIds.put(ViewIds.cardSubtitle, 5);
        sViewsWithIds.put(ViewIds.cardContent, 6);
        sViewsWithIds.put(ViewIds.cardDetailRow, 7);
        sViewsWithIds.put(ViewIds.cardTitle, 8);
        sViewsWithIds.put(ViewIds.caption, 9);
    }


    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public CardItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size 10 is one root slot plus the nine id slots. If a view is absent from the
        // layout, its slot stays null, and so does the matching field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CardItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reorders slots into the base constructor's parameter order. For example, ViewIds.caption
        // was put in slot 9 and becomes footerText, and ViewIds.cardInner in slot 2 becomes
        // innerLayout.
        super(bindingComponent, root, 0,
                (CardView) bindings[1], (ConstraintLayout) bindings[6],
                (LinearLayout) bindings[7], (TextView) bindings[8],
                (TextView) bindings[5], (ImageView) bindings[4],
                (ImageView) bindings[3], (TextView) bindings[9],
                (ConstraintLayout) bindings[2]);

        rootLayout = (ConstraintLayout) bindings[0];
        // Clears any tag on the root layout; setRootTag then records this binding on the root
        // view.
        rootLayout.setTag(null);

        setRootTag(root);
        // dirtyFlags starts at -1, so hasPendingBindings is already true here; invalidateAll sets
        // it to 1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so running bindings only marks the state clean; hasPendingBindings
            // then returns false until the next invalidateAll.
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
        // The flag is written under the same lock that executeBindings and hasPendingBindings use,
        // so those readers see either 1 or 0.
        synchronized(this) { dirtyFlags = 1; }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, which tells the library this binding accepts no variable.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
