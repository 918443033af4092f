/*
 * Implements the coupon list page binding by resolving five views by id and handing them to
 * databinding.FragmentCouponListBinding. The parent has the same simple name as this class, so the
 * extends clause names its full package. No variables or observable fields are bound. The dirty
 * flag only marks the initial pass scheduled by invalidateAll.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.coupon.nav.ViewIds;

/** Binds the views of the fragment_coupon_list layout to the FragmentCouponListBinding fields. */
public class FragmentCouponListBinding extends databinding.FragmentCouponListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.recyclerView, 1);
        viewsWithIds.put(ViewIds.guestView, 2);
        viewsWithIds.put(ViewIds.registerButton, 3);
        viewsWithIds.put(ViewIds.memberView, 4);
        // Slots 1 to 5 follow the root in slot 0, so six slots are mapped below. The casts in the
        // private constructor must follow this order.
        viewsWithIds.put(ViewIds.loadingView, 5);
    }

    public FragmentCouponListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, includes, viewsWithIds));
    }

    private FragmentCouponListBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (RecyclerView) bindings[1]
                , (LinearLayout) bindings[2]
                , (Button) bindings[3]
                , (TextView) bindings[4]
                , (ContentLoadingProgressBar) bindings[5]);
        // Overwritten with 1 by invalidateAll before construction ends.
        dirtyFlags = -1L;
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the flag without updating any view.
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared for this layout, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
