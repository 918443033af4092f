/*
 * Concrete rally fitness item binding with no includes, no variables and no observed fields. One
 * walk of the view tree fills a 25-slot array: slot 0 is the root layout and slots 1 to 24 are
 * views found by id. The private constructor casts those slots into the parent constructor in
 * parameter order rather than slot order. After the fields are set, the constructor clears the
 * root's tag, stores the binding on the root and schedules a full rebind. The flag word only
 * records whether that rebind has run.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.dialog.args.ViewIds;

public class ItemDummyRallyFitnessBindingImpl extends ItemDummyRallyFitnessBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    static {
        // Each put links a view id to its slot; for example, title_text goes to slot 6, which is
        // why titleText receives bindings[6].
        VIEW_ID_MAP.put(ViewIds.card_layout, 1);
        VIEW_ID_MAP.put(ViewIds.value_row, 2);
        VIEW_ID_MAP.put(ViewIds.icon_image, 3);
        VIEW_ID_MAP.put(ViewIds.value_text, 4);
        VIEW_ID_MAP.put(ViewIds.title_row, 5);
        VIEW_ID_MAP.put(ViewIds.title_text, 6);
        VIEW_ID_MAP.put(ViewIds.unit_text, 7);
        VIEW_ID_MAP.put(ViewIds.summary_layout, 8);
        VIEW_ID_MAP.put(ViewIds.summary_row, 9);
        VIEW_ID_MAP.put(ViewIds.summary_icon, 10);
        VIEW_ID_MAP.put(ViewIds.summary_text, 11);
        VIEW_ID_MAP.put(ViewIds.date_text, 12);
        VIEW_ID_MAP.put(ViewIds.status_layout, 13);
        VIEW_ID_MAP.put(ViewIds.status_row, 14);
        VIEW_ID_MAP.put(ViewIds.status_icon, 15);
        VIEW_ID_MAP.put(ViewIds.status_text, 16);
        VIEW_ID_MAP.put(ViewIds.label_row, 17);
        VIEW_ID_MAP.put(ViewIds.label_text, 18);
        VIEW_ID_MAP.put(ViewIds.time_text, 19);
        VIEW_ID_MAP.put(ViewIds.goal_row, 20);
        VIEW_ID_MAP.put(ViewIds.points_text, 21);
        VIEW_ID_MAP.put(ViewIds.goal_unit_text, 22);
        VIEW_ID_MAP.put(ViewIds.badge_text, 23);
        VIEW_ID_MAP.put(ViewIds.goal_text, 24);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;
    public ItemDummyRallyFitnessBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 25 is the twenty-four id-mapped views plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, INCLUDES, VIEW_ID_MAP));
    }
    private ItemDummyRallyFitnessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, so goalText, the twentieth parameter,
        // receives bindings[24], and badgeText, the last, receives bindings[23].
        super(bindingComponent, root, 0
            , (TextView) bindings[6]
            , (LinearLayout) bindings[5]
            , (ConstraintLayout) bindings[1]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[7]
            , (TextView) bindings[18]
            , (LinearLayout) bindings[17]
            , (ConstraintLayout) bindings[13]
            , (ImageView) bindings[15]
            , (TextView) bindings[16]
            , (LinearLayout) bindings[14]
            , (TextView) bindings[19]
            , (TextView) bindings[12]
            , (ConstraintLayout) bindings[8]
            , (ImageView) bindings[10]
            , (TextView) bindings[11]
            , (LinearLayout) bindings[9]
            , (TextView) bindings[24]
            , (LinearLayout) bindings[20]
            , (TextView) bindings[22]
            , (TextView) bindings[21]
            , (TextView) bindings[23]
            );

        // Slot 0 holds the root layout, which is kept locally because the parent class does not
        // store it.
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that identified the root during mapping.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view, so the binding can later be found from that view.
        setRootTag(root);
        // This runs after every field is assigned, and it sets the pending bit and schedules the
        // first rebind.
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
                // There is nothing to bind, so a pass only clears the pending bit under the lock.
                mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value, whether the initial -1 or the 1 set by invalidateAll, means a pass
            // has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 1 means a full rebind is pending, and nothing else is tracked.
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so any id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields (localFieldCount 0), so no change notification applies.
        return false;
    }
}
