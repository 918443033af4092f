/*
 * Binds a web page layout with a title, a guideline, a WalkWebView and a loading progress bar, and
 * inflates it through static helpers. inflate fetches the default binding component and defers to
 * inflateWithComponent. That method inflates LayoutIds.webView without a parent and casts the
 * result.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.sytatro.walk.template.core.presentation.ui.view.WalkWebView;

import app.dialog.args.LayoutIds;

public abstract class WebViewBinding extends ViewDataBinding {
    public final Guideline guideline;

    public final ContentLoadingProgressBar progressBar;

    public final TextView title;

    public final WalkWebView webView;

    /**
     * The view arguments arrive as title, guideline, webView, progressBar; the subclass reads them
     * from slots 2, 3, 1, 4.
     */
    protected WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             TextView title, Guideline guideline, WalkWebView webView,
                             ContentLoadingProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.guideline = guideline;
        this.webView = webView;
        this.progressBar = progressBar;
    }

    public static WebViewBinding inflate(LayoutInflater inflater) {
        // The default component is looked up and passed on.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static WebViewBinding inflateWithComponent(LayoutInflater inflater,
                                                      Object component) {
        // The root is not attached to a parent, so callers must add binding.getRoot() to their own
        // hierarchy.
        return (WebViewBinding)inflateInternal(inflater, LayoutIds.webView, null, false, component);
    }
}
