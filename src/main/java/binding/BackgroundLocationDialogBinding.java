/*
 * Hands the background location request dialog's three buttons, found by id, to
 * RequestBackgroundLocationBinding. A dirty flag is set by invalidateAll and cleared by
 * executeBindings, which updates no view; this flag is the binding's only own state.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import databinding.RequestBackgroundLocationBinding;
import jp.co.zenmetro.thealthcare.R;

/**
 * Binds dialog_fragment_request_background_location_ui. No variables are bound.
 */
public class BackgroundLocationDialogBinding extends RequestBackgroundLocationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * The -1 start value is overwritten with 0x1 by the invalidateAll call in the constructor.
     */
    private long dirtyFlags = -1L;

    static {
        // Slots 1 to 3 follow the root in slot 0, giving the 4-slot array requested below. The
        // constructor casts the slots in this order.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.confirm_button, 1);
        viewsWithIds.put(R.id.cancel_button, 2);
        viewsWithIds.put(R.id.later_button, 3);
    }

    public BackgroundLocationDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, includes, viewsWithIds));
    }

    private BackgroundLocationDialogBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Passing 0 local fields means no observable objects are tracked, which matches
        // onFieldChange returning false.
        super(bindingComponent, view, 0, (Button) bindings[1], (Button) bindings[2], (Button) bindings[3]);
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
        // A pass binds nothing to views. It only clears the flag, so hasPendingBindings then
        // returns false.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
