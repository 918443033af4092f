/*
 * Binds an icon layout with one image: mapBindings finds iconImage, the base class stores it as
 * iconView, and the root is tagged with this binding. Nothing is bound to any variable. The dirty
 * flag only marks that a rebind was requested, and executeBindings resets it.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.navigation.args.RallyViewIds;

public class IconBinding extends IconBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Only iconImage is mapped, to slot 1; slot 0 is the root.
     */
    private static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(RallyViewIds.iconImage, 1);
    }
    // views
    @Nullable
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public IconBinding(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        // Two slots: the root at 0 and the image at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, /*bindingCount*/ 2,
                INCLUDES, VIEW_IDS));
    }

    private IconBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // Slot 1, the iconImage view, becomes iconView.
        super(bindingComponent, root, /*localFieldCount*/ 0,
                /* 0 */(android.widget.ImageView) bindings[1]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared before this binding is set as its tag.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks a rebind as requested; requestRebind schedules executeBindings to clear the
            // flag again.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * -1 at field initialization keeps the binding pending until invalidateAll sets 0x1 in the
     * constructor.
     */
    private long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
