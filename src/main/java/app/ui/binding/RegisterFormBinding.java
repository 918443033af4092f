/*
 * Binds a form layout held inside a ScrollView root and exposes its label, input field, message,
 * footer and progress bar through the parent class. mapBindings fills six slots: the root at 0 and
 * the five id-mapped views at 1 to 5. The constructor casts each slot to its widget type. The
 * binding holds no variables or observables, so its only state is one dirty flag that
 * invalidateAll raises and executeBindings clears.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.IdRes;

public class RegisterFormBinding extends AbstractInputBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(IdRes.form_label, 1);
        viewIdMap.put(IdRes.form_input, 2);
        viewIdMap.put(IdRes.form_message, 3);
        viewIdMap.put(IdRes.form_footer, 4);
        viewIdMap.put(IdRes.progress_bar, 5);
    }

    private final ScrollView scrollView;

    /**
     * Non-zero means a rebind is pending; the constructor's invalidateAll sets it to 1 before the
     * first pass clears it.
     */
    private long dirtyFlags = -1L;

    public RegisterFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIdMap));
    }

    private RegisterFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: progress_bar at slot 5 is
        // passed fourth, and form_footer at slot 4 is passed fifth.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.EditText) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (androidx.core.widget.ContentLoadingProgressBar) bindings[5]
                , (android.widget.TextView) bindings[4]
        );
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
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
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
