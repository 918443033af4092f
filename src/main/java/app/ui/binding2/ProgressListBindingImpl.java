/*
 * Locates a recycler list and a progress bar under a frame layout root, keeps the root privately
 * and passes both views to the base class; no data is bound. Construction scans three slots, casts
 * them, tags the root with this binding and requests a first rebind. The dirty flag, set by
 * invalidateAll and cleared by executeBindings, is the only state.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.dialog.args.ViewIds;

public class ProgressListBindingImpl extends ProgressListBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(ViewIds.list, 1);
        viewIdMap.put(ViewIds.progressBar, 2);
    }

    private final FrameLayout rootLayout;
    private long dirtyFlags = -1L;

    public ProgressListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIdMap));
    }

    private ProgressListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The list maps to slot 1 and the progress bar to slot 2, but the base constructor takes
        // the bar first, so the slots are read as 2 then 1.
        super(bindingComponent, root, 0, (ContentLoadingProgressBar) bindings[2], (androidx.recyclerview.widget.RecyclerView) bindings[1]);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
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
        // Any variable id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
