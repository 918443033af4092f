/*
 * Implements the login dialog binding. The public constructor lets mapBindings resolve the root
 * and the seven views listed in viewIdMap, and the private constructor casts each slot and passes
 * it to LoginDialogBinding. Nothing is bound from variables, so the dirty flag only tracks whether
 * the pass scheduled by invalidateAll has run.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.zenmetro.thealthcare.R;

public class LoginDialogBindingImpl extends LoginDialogBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Slots 1 to 7 follow the root in slot 0, which is why eight slots are mapped. The casts in
     * the private constructor depend on this order.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.title_text, 1);
        viewIdMap.put(R.id.body_text, 2);
        viewIdMap.put(R.id.account_plan_view, 3);
        viewIdMap.put(R.id.divider_view, 4);
        viewIdMap.put(R.id.premium_plan_view, 5);
        viewIdMap.put(R.id.primary_button, 6);
        viewIdMap.put(R.id.later_button, 7);
    }

    private final ConstraintLayout rootLayout;

    /**
     * The -1 start value is replaced with 0x1 when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;

    public LoginDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewIdMap));
    }

    private LoginDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (View) bindings[3], (View) bindings[4], (View) bindings[5], (Button) bindings[6], (Button) bindings[7]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the binding tag on the root before setRootTag stores this binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass; no view is written.
            this.dirtyFlags = 0;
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
            this.dirtyFlags = 0x1L;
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
