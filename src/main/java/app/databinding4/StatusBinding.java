/*
 * Binds the status layout: mapBindings finds the icon, subtitle and title by id, StatusBaseBinding
 * stores them, and the root is tagged with this binding. Nothing is bound to variables. The dirty
 * flag only marks that a rebind was requested, and executeBindings clears it.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.navigation.args.RallyViewIds;

public class StatusBinding extends StatusBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * statusIcon, statusSubtitleText and statusTitleText use slots 1 to 3; slot 0 is the root.
     */
    private static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(RallyViewIds.statusIcon, 1);
        VIEW_IDS.put(RallyViewIds.statusSubtitleText, 2);
        VIEW_IDS.put(RallyViewIds.statusTitleText, 3);
    }
    // views
    @Nullable
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public StatusBinding(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        // Four slots: the root plus three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, /*bindingCount*/ 4,
                INCLUDES, VIEW_IDS));
    }

    private StatusBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // Slot 1, statusIcon, becomes iconView, then slot 3, statusTitleText, becomes titleText,
        // and slot 2, statusSubtitleText, becomes subtitleText.
        super(bindingComponent, root, /*localFieldCount*/ 0,
                /* 0 */(android.widget.ImageView) bindings[1],
                /* 1 */(android.widget.TextView) bindings[3],
                /* 2 */(android.widget.TextView) bindings[2]);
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
            // Any nonzero value is pending; requestRebind schedules the pass that resets it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Starts at -1 and becomes 0x1 through the constructor's invalidateAll.
     */
    private long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so this always returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
