/*
 * Implements the coupon detail page binding. mapBindings finds the scroll-view root and four views
 * by id, and the private constructor passes the views to the parent in slot order. No variables or
 * fields are bound, so rebind passes only clear the dirty flag.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.coupon.nav.ViewIds;

/** Binds the views of the fragment_coupon_detail layout to the FragmentCouponDetailBinding fields. */
public class FragmentCouponDetailBinding2 extends FragmentCouponDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final ScrollView rootLayout;
    private long dirtyFlags;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.oneTimeBadge, 1);
        viewsWithIds.put(ViewIds.descriptionText, 2);
        viewsWithIds.put(ViewIds.periodText, 3);
        // Slots 1 to 4 follow the root in slot 0, which is why five slots are mapped. The parent
        // constructor receives the views in this order, so moving a slot means changing the casts
        // too.
        viewsWithIds.put(ViewIds.actionButton, 4);
    }

    public FragmentCouponDetailBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, includes, viewsWithIds));
    }

    private FragmentCouponDetailBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (Button) bindings[4]);
        // This value is replaced by 1 when invalidateAll runs a few lines below.
        dirtyFlags = -1L;
        // The root must be a ScrollView for this cast to succeed.
        rootLayout = (ScrollView) bindings[0];
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view is updated; clearing the flag ends the pending pass.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
