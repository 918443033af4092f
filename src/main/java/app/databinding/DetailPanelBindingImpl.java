/*
 * Looks up the detail panel's thirteen views by id and passes them, reordered, to the base
 * constructor. A single dirty flag tracks pending work. Because the layout has no variables or
 * observed fields, setVariable and onFieldChange always return false, and executeBindings only
 * resets the flag. The constructor calls invalidateAll last, so every new instance starts with a
 * rebind requested.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import res.ViewIds;

public class DetailPanelBindingImpl extends DetailPanelBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each view id its slot in the bindings array, from 1 to 13. Slot 0 is kept for the root
     * layout.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.panelCard, 1);
        sViewsWithIds.put(ViewIds.panelIconThree, 2);
        sViewsWithIds.put(ViewIds.panelNote, 3);
        sViewsWithIds.put(ViewIds.panelSubtitle, 4);
        sViewsWithIds.put(ViewIds.panelIconOne, 5);
        sViewsWithIds.put(ViewIds.panelLabel, 6);
        sViewsWithIds.put(ViewIds.panelValue, 7);
        sViewsWithIds.put(ViewIds.panelFooter, 8);
        sViewsWithIds.put(ViewIds.panelDetail, 9);
        sViewsWithIds.put(ViewIds.panelIconTwo, 10);
        sViewsWithIds.put(ViewIds.panelTitle, 11);
        sViewsWithIds.put(ViewIds.panelExtra, 12);
        sViewsWithIds.put(ViewIds.caption, 13);
    }


    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public DetailPanelBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Fourteen slots cover the root plus the thirteen mapped ids; any id that is not found in
        // the layout leaves a null slot and a null field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DetailPanelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in constructor order, not id order. For example, ViewIds.caption in
        // slot 13 becomes headerText, ViewIds.panelIconThree in slot 2 becomes iconThree, and
        // ViewIds.panelValue in slot 7 becomes valueText.
        super(bindingComponent, root, 0,
                (CardView) bindings[1], (TextView) bindings[13],
                (ImageView) bindings[5], (ImageView) bindings[10],
                (ImageView) bindings[2], (TextView) bindings[11],
                (TextView) bindings[4], (TextView) bindings[7],
                (TextView) bindings[6], (TextView) bindings[9],
                (TextView) bindings[8], (TextView) bindings[3],
                (TextView) bindings[12]);

        rootLayout = (ConstraintLayout) bindings[0];
        // Removes any tag on the root layout before setRootTag records this binding on the root
        // view.
        rootLayout.setTag(null);

        setRootTag(root);
        // Before this call dirtyFlags is -1, which already counts as pending; invalidateAll sets
        // it to 1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are evaluated, so a rebind only marks the binding clean.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial -1, counts as pending.
            return dirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        // Sets the flag under the same monitor as the readers, then asks the library to schedule
        // executeBindings.
        synchronized(this) { dirtyFlags = 1; }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected, since the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
