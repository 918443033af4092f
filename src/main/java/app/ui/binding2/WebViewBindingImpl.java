/*
 * Finds the web view, title, guideline and progress bar under a constraint layout root, keeps the
 * root privately and hands the four views to the base class; no data is bound. Construction scans
 * five slots, casts them, tags the root with this binding and requests a first rebind. A dirty
 * flag is the only state, set by invalidateAll and cleared by executeBindings.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.dialog.args.ViewIds;

public class WebViewBindingImpl extends WebViewBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // The web view is slot 1 although it is the third base argument; slot 0 is the root, so 5
        // slots are requested.
        viewIdMap.put(ViewIds.webView, 1);
        viewIdMap.put(ViewIds.webTitle, 2);
        viewIdMap.put(ViewIds.guideline, 3);
        viewIdMap.put(ViewIds.progressBar, 4);
    }

    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public WebViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIdMap));
    }

    private WebViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[2], (androidx.constraintlayout.widget.Guideline) bindings[3], (jp.sytatro.walk.template.core.presentation.ui.view.WalkWebView) bindings[1], (androidx.core.widget.ContentLoadingProgressBar) bindings[4]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag the scan read from the root before setRootTag attaches this binding to
        // it.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
