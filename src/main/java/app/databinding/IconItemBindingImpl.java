/*
 * Resolves the icon item's five views by id, passes them to the base constructor, and keeps a
 * one-word dirty flag. The layout binds no data, so executeBindings only clears the flag, while
 * setVariable and onFieldChange return false. The constructor's final invalidateAll marks the
 * binding dirty and asks the library to run a rebind.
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

public class IconItemBindingImpl extends IconItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Puts the five ids in slots 1 to 5, leaving slot 0 for the root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.firstIcon, 1);
        sViewsWithIds.put(ViewIds.secondIcon, 2);
        sViewsWithIds.put(ViewIds.sideIcon, 3);
        sViewsWithIds.put(ViewIds.thirdIcon, 4);
        sViewsWithIds.put(ViewIds.caption, 5);
    }


    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public IconItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots hold the root and five views; an id that is not found leaves a null slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private IconItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, ViewIds.sideIcon in slot 3 becomes badge, ViewIds.thirdIcon in slot 4
        // becomes thirdIcon, and ViewIds.caption in slot 5 becomes label.
        super(bindingComponent, root, 0,
                (ImageView) bindings[1], (ImageView) bindings[2],
                (ImageView) bindings[4], (TextView) bindings[5],
                (ImageView) bindings[3]);

        rootLayout = (ConstraintLayout) bindings[0];
        // Clears any tag on the root; setRootTag then records this binding on the root view.
        rootLayout.setTag(null);

        setRootTag(root);
        // The initial -1 already reads as pending; invalidateAll sets 1 and requests the first
        // rebind.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag, since no expression updates any view.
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
        // Guarded by the same lock as the flag's readers, then followed by the rebind request.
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
