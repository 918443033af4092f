/*
 * Fills RallyContentBinding's eleven views from a twelve-slot array that mapBindings builds using
 * the static id-to-slot table. Slot 0 is taken as the root ConstraintLayout. The layout declares
 * no variables or observed fields, so the dirty-flag methods only track whether executeBindings
 * has run since the last invalidation.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.coupon.nav.ViewIds;

public class RallyContentBindingImpl extends RallyContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags;

    static {
        // These slot indexes are a contract with the casts in the private constructor. Changing a
        // number here without changing the matching cast would put the wrong view in a field or
        // fail the cast.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.scrollView, 1);
        viewsWithIds.put(ViewIds.valueText, 2);
        viewsWithIds.put(ViewIds.labelText, 3);
        viewsWithIds.put(ViewIds.imageView, 4);
        viewsWithIds.put(ViewIds.titleText, 5);
        viewsWithIds.put(ViewIds.containerLayout, 6);
        viewsWithIds.put(ViewIds.linearContainer, 7);
        viewsWithIds.put(ViewIds.subtitleText, 8);
        viewsWithIds.put(ViewIds.buttonText, 9);
        viewsWithIds.put(ViewIds.footerText, 10);
        viewsWithIds.put(ViewIds.progressBar, 11);
    }

    public RallyContentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 12, includes, viewsWithIds));
    }

    private RallyContentBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Two fields do not match their view's id name. priceText takes slot 3, the
        // ViewIds.labelText view, and countText takes slot 2, the ViewIds.valueText view. The rest
        // match by name; for example, imageView is slot 4 from ViewIds.imageView.
        super(bindingComponent, view, 0
                , (ImageView) bindings[4], (TextView) bindings[5], (ConstraintLayout) bindings[6]
                , (LinearLayout) bindings[7], (TextView) bindings[8], (TextView) bindings[3]
                , (TextView) bindings[2], (ContentLoadingProgressBar) bindings[11], (ScrollView) bindings[1]
                , (TextView) bindings[10], (TextView) bindings[9]);
        // Setting -1 marks every bit dirty until invalidateAll narrows the flag to 1 and requests
        // a rebind. executeBindings later resets it to 0, so hasPendingBindings then reports
        // false.
        dirtyFlags = -1L;
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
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
