/*
 * Concrete binding for a layout with five views that have ids and no binding variables. The static
 * table maps each view id to an array slot, and the public constructor has mapBindings fill a
 * six-slot array. The private constructor casts the slots into the base-class fields and takes
 * slot 0 as the root ConstraintLayout. Because nothing is bound, a rebind only clears the dirty
 * flag.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.coupon.nav.ViewIds;

public class GuidelineBindingImpl extends GuidelineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags;

    static {
        // Slot numbers here must match the indexes cast in the private constructor. For example,
        // ViewIds.iconView at slot 5 becomes the iconView field through bindings[5].
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.badgeImage, 1);
        viewsWithIds.put(ViewIds.guideline, 2);
        viewsWithIds.put(ViewIds.valueText, 3);
        viewsWithIds.put(ViewIds.labelText, 4);
        viewsWithIds.put(ViewIds.iconView, 5);
    }

    public GuidelineBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // The count of 6 covers slot 0 for the root plus slots 1 to 5 from the table.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, includes, viewsWithIds));
    }

    private GuidelineBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (ImageView) bindings[5], (TextView) bindings[4], (TextView) bindings[3]
                , (Guideline) bindings[2], (ImageView) bindings[1]);
        // The flag starts at -1. invalidateAll then sets it to 1 and requests a rebind, and
        // executeBindings resets it to 0.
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
