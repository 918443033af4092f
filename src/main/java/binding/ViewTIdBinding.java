/*
 * mapBindings is asked for one slot, which holds the root. The constructor clears the root's tag,
 * stores this binding on the view and schedules a pass that only resets the dirty flag, since
 * nothing is observed or bound.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds view_t_id, a layout with no id-mapped views and no variables.
 */
public class ViewTIdBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Null because no child view is looked up by id; only the root in slot 0 is mapped.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Replaced by 0x1 when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;

    public ViewTIdBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 1, includes, viewsWithIds));
    }

    private ViewTIdBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Passing 0 local fields means nothing is observed, which matches onFieldChange returning
        // false.
        super(bindingComponent, view, 0);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // A pass writes to no view and only clears the flag.
            dirtyFlags = 0L;
        }
    }
}
