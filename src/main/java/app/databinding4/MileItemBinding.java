/*
 * Binds the mile item layout: mapBindings collects sixteen views by id plus the root into a
 * seventeen-slot array, the base class stores them in its own parameter order, and the root is
 * tagged with this binding. No variables or observed fields exist. The dirty flag only marks a
 * requested rebind, and executeBindings clears it.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.navigation.args.RallyViewIds;

public class MileItemBinding extends MileItemBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * The sixteen ids fill slots 1 to 16; slot 0 is the root.
     */
    private static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(RallyViewIds.itemStartGuide, 1);
        VIEW_IDS.put(RallyViewIds.itemEndGuide, 2);
        VIEW_IDS.put(RallyViewIds.itemSubtitleText, 3);
        VIEW_IDS.put(RallyViewIds.itemTitleText, 4);
        VIEW_IDS.put(RallyViewIds.itemValueText, 5);
        VIEW_IDS.put(RallyViewIds.itemCaptionText, 6);
        VIEW_IDS.put(RallyViewIds.itemBadgeText, 7);
        VIEW_IDS.put(RallyViewIds.itemExtraText, 8);
        VIEW_IDS.put(RallyViewIds.itemLabelText, 9);
        VIEW_IDS.put(RallyViewIds.itemFooterText, 10);
        VIEW_IDS.put(RallyViewIds.itemPaceText, 11);
        VIEW_IDS.put(RallyViewIds.itemTimeText, 12);
        VIEW_IDS.put(RallyViewIds.itemDistanceText, 13);
        VIEW_IDS.put(RallyViewIds.itemGroup, 14);
        VIEW_IDS.put(RallyViewIds.itemIcon, 15);
        VIEW_IDS.put(RallyViewIds.itemNoteText, 16);
    }
    // views
    @Nullable
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public MileItemBinding(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        // Seventeen slots: the root plus sixteen ids; the highest slot, 16, must stay below this
        // count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, /*bindingCount*/ 17,
                INCLUDES, VIEW_IDS));
    }

    private MileItemBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // The slot order differs from the argument order: slot 4, itemTitleText, goes first as
        // titleText; slot 15, itemIcon, goes ninth as iconView; and slot 13, itemDistanceText,
        // goes last as distanceText.
        super(bindingComponent, root, /*localFieldCount*/ 0,
                /* 0 */(android.widget.TextView) bindings[4],
                /* 1 */(android.widget.TextView) bindings[3],
                /* 2 */(android.widget.TextView) bindings[5],
                /* 3 */(android.widget.TextView) bindings[9],
                /* 4 */(android.widget.TextView) bindings[8],
                /* 5 */(android.widget.TextView) bindings[10],
                /* 6 */(androidx.constraintlayout.widget.Guideline) bindings[1],
                /* 7 */(androidx.constraintlayout.widget.Guideline) bindings[2],
                /* 8 */(android.widget.ImageView) bindings[15],
                /* 9 */(androidx.appcompat.widget.AppCompatTextView) bindings[7],
                /* 10 */(android.widget.TextView) bindings[6],
                /* 11 */(android.widget.TextView) bindings[16],
                /* 12 */(androidx.constraintlayout.widget.Group) bindings[14],
                /* 13 */(android.widget.TextView) bindings[12],
                /* 14 */(android.widget.TextView) bindings[11],
                /* 15 */(android.widget.TextView) bindings[13]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared before this binding is stored on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // With no bound expressions, running the bindings only clears the dirty bits.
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
            // Any nonzero value is pending; requestRebind schedules the pass that clears it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Starts at -1 and is set to 0x1 by the constructor's invalidateAll.
     */
    private long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever causes a rebind.
        return false;
    }
}
