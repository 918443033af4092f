/*
 * Binds the mile layout: mapBindings gathers seven views by id plus the root, MileBaseBinding
 * stores them, and the root is tagged with this binding. Unlike the other bindings here, it keeps
 * no private root field, because the root arrives as the container argument. There are no
 * variables, so executeBindings only clears the dirty flag.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.navigation.args.RallyViewIds;

public class MileBinding extends MileBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * The seven ids use slots 1 to 7; slot 0 is the root.
     */
    private static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(RallyViewIds.mileDivider, 1);
        VIEW_IDS.put(RallyViewIds.mileSubtitleText, 2);
        VIEW_IDS.put(RallyViewIds.mileValueText, 3);
        VIEW_IDS.put(RallyViewIds.mileSeparator, 4);
        VIEW_IDS.put(RallyViewIds.mileIcon, 5);
        VIEW_IDS.put(RallyViewIds.mileTitleText, 6);
        VIEW_IDS.put(RallyViewIds.mileStatusText, 7);
    }

    public MileBinding(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        // Eight slots: the root plus seven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, /*bindingCount*/ 8,
                INCLUDES, VIEW_IDS));
    }

    private MileBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // For example slot 6, mileTitleText, becomes titleText, slot 4, mileSeparator, becomes
        // separator, and slot 0, the root, becomes container.
        super(bindingComponent, root, /*localFieldCount*/ 0,
                /* 0 */(android.widget.TextView) bindings[6],
                /* 1 */(android.widget.ImageView) bindings[5],
                /* 2 */(android.widget.TextView) bindings[2],
                /* 3 */(android.widget.TextView) bindings[3],
                /* 4 */(android.view.View) bindings[1],
                /* 5 */(android.view.View) bindings[4],
                /* 6 */(android.widget.TextView) bindings[7],
                /* 7 */(androidx.constraintlayout.widget.ConstraintLayout) bindings[0]);
        // The root's tag is cleared through container, because container already holds slot 0.
        this.container.setTag(null);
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
            // Marks a rebind as requested; requestRebind schedules executeBindings, which resets
            // the value to 0.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Starts at -1 and is narrowed to 0x1 by the constructor's invalidateAll.
     */
    private long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected because the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
