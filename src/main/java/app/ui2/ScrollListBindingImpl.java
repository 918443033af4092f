/*
 * Creates the scroll-list binding from a 13-slot array: slot 0 holds the root ConstraintLayout and
 * slots 1 to 12 hold the views the static table names. The private constructor casts each slot and
 * reorders them into ScrollListBinding's parameter list, then tags the root and calls
 * invalidateAll. Since no variables or observed fields exist, executeBindings only clears the
 * dirty flag that invalidateAll set.
 */
package app.ui2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.res2.ViewIds;

public class ScrollListBindingImpl extends ScrollListBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final ConstraintLayout mRootLayout;
    private long mDirtyFlags = -1L;

    // view id -> index in the bindings array
    static {
        // Each id maps to a unique slot from 1 to 12. With the root's slot 0, that gives the count
        // of 13 passed to mapBindings.
        sViewsWithIds.put(ViewIds.listScroll, 1);
        sViewsWithIds.put(ViewIds.listRoot, 2);
        sViewsWithIds.put(ViewIds.itemList, 3);
        sViewsWithIds.put(ViewIds.listScrollContainer, 4);
        sViewsWithIds.put(ViewIds.listHeader, 5);
        sViewsWithIds.put(ViewIds.listAvatar, 6);
        sViewsWithIds.put(ViewIds.listCount, 7);
        sViewsWithIds.put(ViewIds.progressBar, 8);
        sViewsWithIds.put(ViewIds.listContentFrame, 9);
        sViewsWithIds.put(ViewIds.listContentGroup, 10);
        sViewsWithIds.put(ViewIds.listEmail, 11);
        sViewsWithIds.put(ViewIds.listName, 12);
    }

    public ScrollListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ScrollListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to parameters by position: headerText takes slot 5 (listHeader), nameText 12,
        // emailText 11, scrollContainer 4 (listScrollContainer), itemList 3, rootLayout 2
        // (listRoot) and nestedScroll 1 (listScroll).
        super(bindingComponent, root, 0, (TextView) bindings[5], (ImageView) bindings[6], (Group) bindings[10], (TextView) bindings[12], (TextView) bindings[11], (ScrollView) bindings[4], (FrameLayout) bindings[9], (TextView) bindings[7], (ContentLoadingProgressBar) bindings[8], (RecyclerView) bindings[3], (ConstraintLayout) bindings[2], (NestedScrollView) bindings[1]);
        // The private root reference comes from slot 0. It is separate from the public rootLayout,
        // which was filled from slot 2.
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
