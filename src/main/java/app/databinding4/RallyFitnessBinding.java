/*
 * Binds the home screen layout that embeds two included layouts. mapBindings fills twenty slots
 * with the root, the bindings of the item_mile and item_rally_fitness layouts included under it,
 * and seventeen views found by id. These are passed to HomeScreenBinding in its parameter order.
 * The included bindings inherited as headerRow and bannerRow are registered as children, and the
 * methods for executing, checking and invalidating bindings each also act on both children. There
 * are no variables, so this binding's own work is only clearing its flag.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.navigation.args.LayoutIds;
import app.navigation.args.RallyViewIds;

public class RallyFitnessBinding extends HomeScreenBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    static {
        // Twenty slots: the root at 0, the two included bindings at 1 and 2, and the seventeen ids
        // at 3 to 19.
        INCLUDES = new ViewDataBinding.IncludedLayouts(/*size=*/ 20);
        // Both includes sit directly under view index 0; item_mile goes to slot 1 and
        // item_rally_fitness to slot 2, and each slot holds the included binding object, not a
        // view.
        INCLUDES.setIncludes(/*view index*/ 0,
                new String[]{"item_mile", "item_rally_fitness"},
                new int[]{1, 2},
                new int[]{LayoutIds.itemMile, LayoutIds.itemRallyFitness});
        // The id slots start at 3 because slots 1 and 2 are taken by the includes.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(RallyViewIds.homeGuideline, 3);
        VIEW_IDS.put(RallyViewIds.homeTopImage, 4);
        VIEW_IDS.put(RallyViewIds.homeBottomImage, 5);
        VIEW_IDS.put(RallyViewIds.homeBottomDivider, 6);
        VIEW_IDS.put(RallyViewIds.homeTopDivider, 7);
        VIEW_IDS.put(RallyViewIds.homeSubList, 8);
        VIEW_IDS.put(RallyViewIds.homeMainList, 9);
        VIEW_IDS.put(RallyViewIds.homeContentLayout, 10);
        VIEW_IDS.put(RallyViewIds.homeCardList, 11);
        VIEW_IDS.put(RallyViewIds.homeHeaderLayout, 12);
        VIEW_IDS.put(RallyViewIds.loadingView, 13);
        VIEW_IDS.put(RallyViewIds.homeCardLayout, 14);
        VIEW_IDS.put(RallyViewIds.homeCardDivider, 15);
        VIEW_IDS.put(RallyViewIds.homeFooterLayout, 16);
        VIEW_IDS.put(RallyViewIds.homeFooterStartDivider, 17);
        VIEW_IDS.put(RallyViewIds.homeFooterEndDivider, 18);
        VIEW_IDS.put(RallyViewIds.homeIndicator, 19);
    }
    // views
    @Nullable
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public RallyFitnessBinding(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        // The count of 20 must exceed the highest slot, 19, which is homeIndicator.
        this(bindingComponent, root, mapBindings(bindingComponent, root, /*bindingCount*/ 20,
                INCLUDES, VIEW_IDS));
    }

    private RallyFitnessBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // Two local field slots are reserved in the base class. Slot 1, the item_mile include, is
        // cast to ThumbnailRowBinding and passed sixth. Slot 2, the item_rally_fitness include, is
        // cast to MileItemBaseBinding and passed as the eighteenth argument. Slot 13, loadingView,
        // is cast to ImageView.
        super(bindingComponent, root, /*localFieldCount*/ 2,
                /* 0 */(android.view.View) bindings[7],
                /* 1 */(androidx.recyclerview.widget.RecyclerView) bindings[9],
                /* 2 */(android.view.View) bindings[6],
                /* 3 */(androidx.recyclerview.widget.RecyclerView) bindings[8],
                /* 4 */(androidx.constraintlayout.widget.Guideline) bindings[3],
                /* 5 */(app.databinding4.ThumbnailRowBinding) bindings[1],
                /* 6 */(android.widget.ImageView) bindings[13],
                /* 7 */(androidx.constraintlayout.widget.ConstraintLayout) bindings[12],
                /* 8 */(androidx.constraintlayout.widget.ConstraintLayout) bindings[10],
                /* 9 */(androidx.constraintlayout.widget.ConstraintLayout) bindings[16],
                /* 10 */(android.view.View) bindings[17],
                /* 11 */(android.view.View) bindings[18],
                /* 12 */(androidx.constraintlayout.widget.ConstraintLayout) bindings[14],
                /* 13 */(android.view.View) bindings[15],
                /* 14 */(androidx.recyclerview.widget.RecyclerView) bindings[11],
                /* 15 */(jp.sytatro.walk.template.rally.view.IndicatorImageView) bindings[19],
                /* 16 */(android.widget.ImageView) bindings[4],
                /* 17 */(app.databinding4.MileItemBaseBinding) bindings[2],
                /* 18 */(android.widget.ImageView) bindings[5]);
        // Registers the included binding as a child of this one, so it shares this binding's
        // lifecycle owner.
        setContainedBinding(headerRow);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The second include is registered the same way after the root's tag is cleared.
        setContainedBinding(bannerRow);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Flags are cleared under the lock before the children run, so an invalidation that
        // arrives while they execute is kept for the next pass.
        executeBindingsOn(headerRow);
        executeBindingsOn(bannerRow);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending child makes the whole screen report pending even when this binding's own bits
        // are clear.
        if (headerRow.hasPendingBindings()) {
            return true;
        }
        if (bannerRow.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is 1 << 2; any nonzero value reports pending until executeBindings resets it.
            dirtyFlags = 0x4L;
        }
        // Children are invalidated before requestRebind, so the next pass reruns every part of the
        // tree.
        headerRow.invalidateAll();
        bannerRow.invalidateAll();
        requestRebind();
    }

    /**
     * Starts at -1, then becomes 0x4 through the constructor's invalidateAll.
     */
    private long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
