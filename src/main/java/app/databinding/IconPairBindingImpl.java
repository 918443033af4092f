/*
 * Looks up the icon pair's six views by id and passes them to the base constructor in parameter
 * order. One flag word under the object lock records whether a rebind is pending. Since no
 * variables or observed fields exist, executeBindings only resets that flag. Every instance
 * requests a rebind as its constructor finishes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import res.ViewIds;

public class IconPairBindingImpl extends IconPairBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Places the six ids in slots 1 to 6; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.firstIcon, 1);
        sViewsWithIds.put(ViewIds.secondIcon, 2);
        sViewsWithIds.put(ViewIds.extraIcon, 3);
        sViewsWithIds.put(ViewIds.sideIcon, 4);
        sViewsWithIds.put(ViewIds.thirdIcon, 5);
        sViewsWithIds.put(ViewIds.caption, 6);
    }


    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public IconPairBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots hold the root plus six ids; any id that is not found stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private IconPairBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked mapping: ViewIds.extraIcon in slot 3 becomes iconRight, ViewIds.sideIcon in slot
        // 4 becomes iconLeft, ViewIds.thirdIcon in slot 5 becomes thirdIcon, and ViewIds.caption
        // in slot 6 becomes label.
        super(bindingComponent, root, 0,
                (ImageView) bindings[1], (ImageView) bindings[2],
                (ImageView) bindings[5], (TextView) bindings[6],
                (ImageView) bindings[4], (ImageView) bindings[3]);

        rootLayout = (ConstraintLayout) bindings[0];
        // Clears any root tag before setRootTag records this binding on the root view.
        rootLayout.setTag(null);

        setRootTag(root);
        // dirtyFlags moves from -1 to 1, and a first rebind is requested.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is updated; the flag is simply cleared.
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
        // Written under the lock shared with hasPendingBindings, then a rebind is requested.
        synchronized(this) { dirtyFlags = 1; }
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
