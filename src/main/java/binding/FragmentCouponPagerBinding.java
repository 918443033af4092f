/*
 * Binds the coupon pager layout and, unlike the abstract bindings beside it, both declares its
 * views and resolves them itself. The private constructor reads the tab layout and the pager from
 * the array that mapBindings fills. The static inflate methods create an instance from the coupon
 * pager layout. No variables or observable fields exist, so a rebind pass only clears the dirty
 * flag that invalidateAll sets.
 */
package binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import app.coupon.nav.CouponLayoutIds;
import app.coupon.nav.ViewIds;
import com.google.android.material.tabs.TabLayout;

/** Binding of the coupon pager: the tabs and the pages of the coupon's detail and terms of use. */
public class FragmentCouponPagerBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final ViewPager2 pager;
    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.tabs, 1);
        // The tabs take slot 1 and the pager slot 2 after the root in slot 0, giving the three
        // slots requested below.
        viewsWithIds.put(ViewIds.pager, 2);
    }

    public FragmentCouponPagerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, includes, viewsWithIds));
    }

    private FragmentCouponPagerBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        // The views are assigned after super returns because this class declares the fields itself
        // instead of passing them to a parent constructor.
        this.tabs = (TabLayout) bindings[1];
        this.pager = (ViewPager2) bindings[2];
        // This value is replaced by 1 when invalidateAll runs at the end of the constructor.
        dirtyFlags = -1L;
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @NonNull
    public static FragmentCouponPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCouponPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent or attachment. The cast relies on this layout being bound to
        // this class.
        return (FragmentCouponPagerBinding) inflateInternal(inflater, CouponLayoutIds.FRAGMENT_COUPON_PAGER, null, false, bindingComponent);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view is updated here; the pass only clears the flag.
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
        // Rejects every id because no variables are declared.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
