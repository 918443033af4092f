/*
 * Concrete main-fragment binding with no variables that fills its fields from one walk of the view
 * tree. The walk produces a 19-slot array. Slot 0 is the root layout, slots 1 and 2 are the two
 * included layouts, and slots 3 to 18 are views found by id. The private constructor casts each
 * slot into the parent constructor. A long bitmask records pending work: bits 0x1 and 0x2 mark a
 * change in an included binding, and 0x4 marks a full rebind. Each rebind pass clears the mask and
 * forwards the pass to both included bindings.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.sytatro.walk.template.core.presentation.ui.view.TopCropImageView;
import jp.sytatro.walk.template.launcher.BR;

import app.dialog.args.LayoutIds;
import app.dialog.args.ViewIds;

public class FragmentMainBindingImpl extends FragmentMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 19 is the total slot count, 0 through 18, and must match the count passed to
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        // Both includes sit under the view in slot 0, occupy slots 1 and 2, and are inflated from
        // the given layouts in that order.
        sIncludes.setIncludes(0, new String[] {"item_dummy_mile", "item_dummy_rally_fitness"}, new int[] {1, 2}, new int[] {LayoutIds.item_dummy_mile, LayoutIds.item_dummy_rally_fitness});
        sViewsWithIds = new SparseIntArray();
        // Each put links a view id to its slot, and the slot must match the cast in the private
        // constructor; for example, guideline goes to slot 3, and bindings[3] is cast to
        // Guideline.
        sViewsWithIds.put(ViewIds.guideline, 3);
        sViewsWithIds.put(ViewIds.crop_image, 4);
        sViewsWithIds.put(ViewIds.image_overlay, 5);
        sViewsWithIds.put(ViewIds.divider_view, 6);
        sViewsWithIds.put(ViewIds.header_view, 7);
        sViewsWithIds.put(ViewIds.secondary_recycler, 8);
        sViewsWithIds.put(ViewIds.primary_recycler, 9);
        sViewsWithIds.put(ViewIds.container_middle, 10);
        sViewsWithIds.put(ViewIds.list_recycler, 11);
        sViewsWithIds.put(ViewIds.container_top, 12);
        sViewsWithIds.put(ViewIds.image_banner, 13);
        sViewsWithIds.put(ViewIds.container_footer, 14);
        sViewsWithIds.put(ViewIds.footer_divider, 15);
        sViewsWithIds.put(ViewIds.container_bottom, 16);
        sViewsWithIds.put(ViewIds.spacer_top_view, 17);
        sViewsWithIds.put(ViewIds.spacer_bottom_view, 18);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Starting at all bits set makes the binding report pending work even before invalidateAll
     * runs.
     */
    private long mDirtyFlags = -1L;
    public FragmentMainBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns the slot array that the private constructor
        // unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields; onFieldChange handles ids 0 and 1 only.
        super(bindingComponent, root, 2
            , (View) bindings[7]
            , (RecyclerView) bindings[9]
            , (View) bindings[6]
            , (RecyclerView) bindings[8]
            , (Guideline) bindings[3]
            , (ImageRowBinding) bindings[1]
            , (ImageView) bindings[13]
            , (ConstraintLayout) bindings[12]
            , (ConstraintLayout) bindings[10]
            , (ConstraintLayout) bindings[16]
            , (View) bindings[17]
            , (View) bindings[18]
            , (ConstraintLayout) bindings[14]
            , (View) bindings[15]
            , (RecyclerView) bindings[11]
            , (TopCropImageView) bindings[4]
            , (ItemDummyRallyFitnessBinding) bindings[2]
            , (ImageView) bindings[5]
            );
        // Makes this binding the container of the included binding, so that binding is tied into
        // this one's rebind cycle.
        setContainedBinding(this.itemDummyMile);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that identified the root view during mapping.
        this.rootLayout.setTag(null);
        setContainedBinding(this.itemDummyRallyFitness);
        // Stores this binding on the root view, so the binding can later be found from that view.
        setRootTag(root);
        // Runs last so the first full rebind covers both included bindings, which are already
        // attached.
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
                // The flags are cleared under the lock before the children are rebound, so a
                // change that arrives during the pass sets a fresh bit and is not lost.
                mDirtyFlags = 0;
        }
        executeBindingsOn(itemDummyMile);
        executeBindingsOn(itemDummyRallyFitness);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work in this binding or in either child returns true; for example, flags of
            // 0 with a dirty itemDummyRallyFitness still returns true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (itemDummyMile.hasPendingBindings()) {
            return true;
        }
        if (itemDummyRallyFitness.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 4 is the bit just above the two child bits 0x1 and 0x2, and it marks a full
                // rebind.
                mDirtyFlags = 4;
        }
        itemDummyMile.invalidateAll();
        itemDummyRallyFitness.invalidateAll();
        // After marking both children dirty, this schedules a single pass that executeBindings
        // will serve.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so any id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A change in an included binding marks its bit, so the next pass rebinds it.
        switch (localFieldId) {
            case 0:
                // localFieldId 0 sets bit 0x1 and 1 sets bit 0x2; any other id falls through and
                // returns false.
                return onChangeIncludedBinding(fieldId, 0x1L);
            case 1:
                return onChangeIncludedBinding(fieldId, 0x2L);
        }
        return false;
    }

    private boolean onChangeIncludedBinding(int fieldId, long flag) {
        // Only a whole-object change (BR._all) sets the bit and returns true; any other fieldId
        // leaves the flags alone and returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= flag;
            }
            return true;
        }
        return false;
    }
}
