/*
 * Binds a layout whose root is a ConstraintLayout holding an image and a frame container, and
 * hands both views to ImageFrameBinding. It has no variables and observes no fields, so a rebind
 * only resets the dirty flag. The flag starts at -1, is set to 1 by invalidateAll along with a
 * rebind request, and drops to 0 in executeBindings.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.coupon.nav.ViewIds;

public class PhotoFrameBinding extends ImageFrameBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.frameImage, 1);
        viewsWithIds.put(ViewIds.frameContainer, 2);
    }

    public PhotoFrameBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Three slots are used: the root at 0, ViewIds.frameImage at 1 and ViewIds.frameContainer
        // at 2. The private constructor reads them back by those indexes.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, includes, viewsWithIds));
    }

    private PhotoFrameBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (ImageView) bindings[1]
                , (FrameLayout) bindings[2]
        );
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
        // Returning false tells the caller that no variable id is defined on this layout.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so no field change ever requests a rebind.
        return false;
    }
}
