/*
 * Resolves the item detail's five views by id and hands them to the base constructor. A single
 * flag word, guarded by the object lock, tracks pending rebinds. Because the layout has no
 * variables or observed fields, executeBindings only zeroes that flag. The constructor finishes by
 * invalidating, which requests a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import res.ViewIds;

public class ItemDetailBindingImpl extends ItemDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns the five ids to slots 1 to 5; slot 0 belongs to the root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.itemIcon, 1);
        sViewsWithIds.put(ViewIds.itemTitle, 2);
        sViewsWithIds.put(ViewIds.itemSubtitle, 3);
        sViewsWithIds.put(ViewIds.itemLabel, 4);
        sViewsWithIds.put(ViewIds.itemBarrier, 5);
    }


    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public ItemDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root plus five ids, with null for any id that is not found.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked mapping: ViewIds.itemLabel in slot 4 becomes firstLabel, ViewIds.itemSubtitle in
        // slot 3 becomes secondLabel, ViewIds.itemIcon in slot 1 becomes icon, and
        // ViewIds.itemTitle in slot 2 becomes valueText.
        super(bindingComponent, root, 0,
                (TextView) bindings[4], (TextView) bindings[3],
                (Barrier) bindings[5], (ImageView) bindings[1],
                (TextView) bindings[2]);

        rootLayout = (ConstraintLayout) bindings[0];
        // Clears any root tag before setRootTag records this binding on the root view.
        rootLayout.setTag(null);

        setRootTag(root);
        // The -1 start value becomes 1, and the first rebind is requested.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No data reaches any view; the rebind just marks the binding clean.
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
        // The flag write shares its lock with the readers; the rebind request comes after it.
        synchronized(this) { dirtyFlags = 1; }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id, because the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
