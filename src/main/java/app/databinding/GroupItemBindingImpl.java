/*
 * Finds the group item's nine views by id and hands them to the base constructor, including the
 * Group and Barrier helpers. Pending work is tracked in one flag word under the object's lock.
 * With no variables or observed fields, executeBindings does no view work and only marks the
 * binding clean. Construction ends by invalidating, so a rebind is requested as soon as an
 * instance exists.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import res.ViewIds;

public class GroupItemBindingImpl extends GroupItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns ids to slots 1 through 9; slot 0 is reserved for the root layout.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.itemIcon, 1);
        sViewsWithIds.put(ViewIds.itemTitle, 2);
        sViewsWithIds.put(ViewIds.itemSubtitle, 3);
        sViewsWithIds.put(ViewIds.itemImage, 4);
        sViewsWithIds.put(ViewIds.itemPrimary, 5);
        sViewsWithIds.put(ViewIds.itemSecondary, 6);
        sViewsWithIds.put(ViewIds.itemNote, 7);
        sViewsWithIds.put(ViewIds.itemGroup, 8);
        sViewsWithIds.put(ViewIds.itemBarrier, 9);
    }


    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public GroupItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Ten slots means the root plus nine ids; a missing view leaves its slot, and its field,
        // null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private GroupItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Maps slots to fields by position. For example, ViewIds.itemIcon in slot 1 becomes
        // badgeIcon, ViewIds.itemTitle in slot 2 becomes captionText, ViewIds.itemPrimary in slot
        // 5 becomes primaryText, and ViewIds.itemImage in slot 4 becomes iconView.
        super(bindingComponent, root, 0,
                (TextView) bindings[5], (TextView) bindings[6],
                (Group) bindings[8], (TextView) bindings[7],
                (ImageView) bindings[4], (TextView) bindings[3],
                (Barrier) bindings[9], (ImageView) bindings[1],
                (TextView) bindings[2]);

        rootLayout = (ConstraintLayout) bindings[0];
        // Clears any tag on the root before setRootTag stores this binding on the root view.
        rootLayout.setTag(null);

        setRootTag(root);
        // dirtyFlags is -1 until now; invalidateAll replaces it with 1 and requests a rebind.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 is the whole rebind, because nothing in the layout is bound to data.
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
        // The write shares its lock with hasPendingBindings and executeBindings; the rebind
        // request follows it.
        synchronized(this) { dirtyFlags = 1; }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id; the layout has none to set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
