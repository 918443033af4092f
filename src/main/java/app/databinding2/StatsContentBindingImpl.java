/*
 * Concrete stats content binding that maps the inflated layout into the StatsContentBinding fields
 * and shows the PointInfo total, formatted as a number, in the label text view. The constructor
 * maps 15 slots, clears the tags on label and on the LinearLayout root, and requests a first
 * rebind. setStats and setVariable mark bit 0x1 and request a rebind, while invalidateAll sets bit
 * 0x4. executeBindings takes and clears the flags under the lock; when either bit is set, it reads
 * the total and writes its formatted text to label.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dto.PointInfo;
import res.BindingRes;
import res.IdResources;

import java.text.NumberFormat;

public class StatsContentBindingImpl extends StatsContentBinding  {

    private static final ViewDataBinding.IncludedLayouts sNoPendingData = null;

    /**
     * Slots 2 to 14 come from these ids. Slot 0 (the root layout) and slot 1 (label) are filled by
     * mapBindings without an entry here.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(IdResources.root, 2);
        sViewsWithIds.put(IdResources.date, 3);
        sViewsWithIds.put(IdResources.icon, 4);
        sViewsWithIds.put(IdResources.badge, 5);
        sViewsWithIds.put(IdResources.divider, 6);
        sViewsWithIds.put(IdResources.title, 7);
        sViewsWithIds.put(IdResources.subtitle, 8);
        sViewsWithIds.put(IdResources.value, 9);
        sViewsWithIds.put(IdResources.note, 10);
        sViewsWithIds.put(IdResources.status, 11);
        sViewsWithIds.put(IdResources.time, 12);
        sViewsWithIds.put(IdResources.spacer, 13);
        sViewsWithIds.put(IdResources.count, 14);
    }

    /**
     * Bit 0x1 marks a new stats value and 0x4 marks a full invalidation. The initial -1 keeps
     * everything pending until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    private final LinearLayout mRootLayout;

    public StatsContentBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 15, sNoPendingData, sViewsWithIds));
    }

    private StatsContentBindingImpl(DataBindingComponent bindingComponent, View view, Object [] bindings) {
        // The ConstraintLayout from slot 2 goes into the root field. The actual view-tree root at
        // slot 0 is a LinearLayout, kept in mRootLayout.
        super(bindingComponent, view, 0
            , (ImageView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[1]
            , (TextView) bindings[14]
            , (View) bindings[6]
            , (Space) bindings[13]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (ConstraintLayout) bindings[2]
            );
        // label and the root are the two slots outside sViewsWithIds, and theirs are the tags
        // cleared.
        this.label.setTag(null);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone suffices because executeBindings checks mask 0x5, which includes it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setStats(PointInfo Stats) {
        this.stats = Stats;
        synchronized(this) {
            // OR keeps a pending 0x4 invalidation bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingRes.stats);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and reset together under the lock, so a setStats during formatting triggers
            // another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PointInfo stats = this.stats;
        String statsTotalFormatted = null;

        // Mask 0x5 combines the stats bit 0x1 and the invalidation bit 0x4. Flags 0x4 after
        // construction or 0x1 after setStats both give a nonzero AND, while 0 skips formatting. A
        // null stats shows as 0. The total is formatted with the default locale's NumberFormat, so
        // 12345 becomes "12,345" in an English locale.
        if ((dirtyFlags & 0x5L) != 0) {

                // read stats.total
                long statsTotal = (stats != null) ? stats.getTotal() : 0;
                // read (numberFormat).format (stats.total)
                statsTotalFormatted = NumberFormat.getInstance().format(statsTotal);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Runs under the same mask as the formatting step, so statsTotalFormatted is never
            // left null when it is written.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, statsTotalFormatted);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Only the stats id is accepted; other ids return false. A value that is not a PointInfo
        // throws ClassCastException, while null is accepted and later shows as 0.
        if (BindingRes.stats == variableId) {
            setStats((PointInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the PointInfo is a plain variable, not an observed field. Changes
        // inside it are seen only after setStats or invalidateAll.
        return false;
    }
}
