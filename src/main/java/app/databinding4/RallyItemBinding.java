/*
 * Binds a summary card layout: mapBindings collects twelve views by id, from text views to an
 * image, a group, a space and two barriers, and SummaryCardBinding receives them in its parameter
 * order. The root FrameLayout is then tagged with this binding. No variables or observed fields
 * exist. The dirty flag only marks a requested rebind, and executeBindings clears it.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.navigation.args.RallyViewIds;

public class RallyItemBinding extends SummaryCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * The twelve ids fill slots 1 to 12; slot 0 is the root.
     */
    private static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(RallyViewIds.divider, 1);
        VIEW_IDS.put(RallyViewIds.summaryTitleText, 2);
        VIEW_IDS.put(RallyViewIds.summaryImage, 3);
        VIEW_IDS.put(RallyViewIds.summarySubtitleText, 4);
        VIEW_IDS.put(RallyViewIds.summaryTextBarrier, 5);
        VIEW_IDS.put(RallyViewIds.summaryLabelText, 6);
        VIEW_IDS.put(RallyViewIds.summaryDetailGroup, 7);
        VIEW_IDS.put(RallyViewIds.summaryValueText, 8);
        VIEW_IDS.put(RallyViewIds.summaryCaptionText, 9);
        VIEW_IDS.put(RallyViewIds.summarySpace, 10);
        VIEW_IDS.put(RallyViewIds.summaryBottomBarrier, 11);
        VIEW_IDS.put(RallyViewIds.summaryNoteText, 12);
    }
    // views
    @Nullable
    private final android.widget.FrameLayout rootLayout;

    public RallyItemBinding(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        // Thirteen slots: the root plus twelve ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, /*bindingCount*/ 13,
                INCLUDES, VIEW_IDS));
    }

    private RallyItemBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // Order matters most where types repeat. Slot 11, summaryBottomBarrier, goes eighth and
        // slot 5, summaryTextBarrier, goes ninth, so swapping them would still compile. Slot 3,
        // summaryImage, is cast to ShapeableImageView, and slot 2, summaryTitleText, is passed
        // last.
        super(bindingComponent, root, /*localFieldCount*/ 0,
                /* 0 */(android.view.View) bindings[1],
                /* 1 */(com.google.android.material.imageview.ShapeableImageView) bindings[3],
                /* 2 */(androidx.constraintlayout.widget.Group) bindings[7],
                /* 3 */(android.widget.Space) bindings[10],
                /* 4 */(android.widget.TextView) bindings[6],
                /* 5 */(android.widget.TextView) bindings[12],
                /* 6 */(android.widget.TextView) bindings[9],
                /* 7 */(androidx.constraintlayout.widget.Barrier) bindings[11],
                /* 8 */(androidx.constraintlayout.widget.Barrier) bindings[5],
                /* 9 */(android.widget.TextView) bindings[8],
                /* 10 */(android.widget.TextView) bindings[4],
                /* 11 */(android.widget.TextView) bindings[2]);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on the view.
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
            // Marks a rebind as requested; requestRebind schedules executeBindings, which sets the
            // value back to 0.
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
        // The layout declares no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
