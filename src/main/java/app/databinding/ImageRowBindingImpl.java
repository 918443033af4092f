/*
 * Finds the image row's icon and label by id and passes them to the base constructor. One dirty
 * flag records whether a rebind is pending. With nothing bound, executeBindings only clears the
 * flag, and the constructor's invalidateAll schedules the first rebind.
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

public class ImageRowBindingImpl extends ImageRowBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives ViewIds.imageRowLabel slot 1 and ViewIds.imageRowIcon slot 2; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.imageRowLabel, 1);
        sViewsWithIds.put(ViewIds.imageRowIcon, 2);
    }


    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public ImageRowBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root and two views; a missing id leaves null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ImageRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is swapped on purpose to match the parameters: slot 2 becomes rowIcon and slot
        // 1 becomes rowLabel.
        super(bindingComponent, root, 0,
                (ImageView) bindings[2], (TextView) bindings[1]);

        rootLayout = (ConstraintLayout) bindings[0];
        // Clears any root tag; setRootTag then stores this binding on the root view.
        rootLayout.setTag(null);

        setRootTag(root);
        // Changes dirtyFlags from -1 to 1 and requests a rebind.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The only work a rebind does here is marking the binding clean.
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
        // Uses the same lock as the flag's readers, then asks for a rebind.
        synchronized(this) { dirtyFlags = 1; }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variables, so it returns false for every id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
