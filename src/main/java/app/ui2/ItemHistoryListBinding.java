/*
 * A binding with no variables for one row of the consultation history. The constructor finds the
 * six views by id through sViewsWithIds and keeps them in public fields for callers to fill.
 * invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under the binding's
 * lock. The flag only marks a pending rebind, and executeBindings writes nothing to the views.
 */
package app.ui2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res2.ViewIds;

/**
 * Binds one row of the consultation history list: when it was sent, its status, its category, the start of its text, whether a reply is unread and how many replies it has.
 */
public class ItemHistoryListBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView categoryText;
    @NonNull
    public final TextView previewText;
    @NonNull
    public final ImageView unreadIcon;
    @NonNull
    public final TextView replyCountText;

    @NonNull
    private final LinearLayout mRootLayout;
    private long mDirtyFlags = -1L;

    // view id -> index in the bindings array
    static {
        sViewsWithIds.put(ViewIds.historyDate, 1);
        sViewsWithIds.put(ViewIds.historyStatus, 2);
        sViewsWithIds.put(ViewIds.historyCategory, 3);
        sViewsWithIds.put(ViewIds.historyPreview, 4);
        sViewsWithIds.put(ViewIds.historyUnread, 5);
        sViewsWithIds.put(ViewIds.historyReplyCount, 6);
    }

    public ItemHistoryListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root at index 0 and the six mapped views at indexes 1 through 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemHistoryListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast must match the view's type in the layout; a mismatch throws ClassCastException
        // here, at construction.
        this.dateText = (TextView) bindings[1];
        this.statusText = (TextView) bindings[2];
        this.categoryText = (TextView) bindings[3];
        this.previewText = (TextView) bindings[4];
        this.unreadIcon = (ImageView) bindings[5];
        this.replyCountText = (TextView) bindings[6];
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Setting the flag alone changes nothing on screen; requestRebind schedules
        // executeBindings, which then clears the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is cleared under the same lock that invalidateAll and hasPendingBindings
            // use, so reads and writes of it don't interleave.
            mDirtyFlags = 0L;
        }
    }
}
