/*
 * Concrete binding for the web fragment layout, which has no variables and no observed fields. The
 * public constructor lets mapBindings collect the root and the two id-mapped views into an array,
 * and the private one casts those slots into the base fields. The dirty flags only track whether
 * one empty binding pass is still pending.
 */
package jp.sytatro.walk.template.webview.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.zenmetro.thealthcare.R;
import jp.sytatro.walk.template.core.presentation.ui.view.WalkWebView;

public class FragmentWebBindingImpl extends FragmentWebBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps view ids to array slots; slot 0 is the root, so the size passed to mapBindings is 3.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.web_view, 1);
        viewIdMap.put(R.id.loading_view, 2);
    }

    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;

    public FragmentWebBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIdMap));
    }

    private FragmentWebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (WalkWebView) bindings[1], (ContentLoadingProgressBar) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's layout tag, then stores this binding on the root view so it can be
        // found from the view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so the pass only clears the flags and hasPendingBindings turns
            // false.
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
