package jp.sytatro.walk.template.webview.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.pelmeto.WebLayoutIds;

import jp.sytatro.walk.template.core.presentation.ui.view.WalkWebView;

/**
 * Binding of fragment_web: the web view and the progress shown while a page loads.
 */
public abstract class FragmentWebBinding extends ViewDataBinding {
    public final WalkWebView webView;

    public final ContentLoadingProgressBar loadingView;

    protected FragmentWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
            WalkWebView webView,
            ContentLoadingProgressBar loadingView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
        this.loadingView = loadingView;
    }

    /**
     * Inflates with no parent and without attaching, so the caller adds the returned root itself.
     */
    public static FragmentWebBinding inflate(LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentWebBinding inflateWithComponent(LayoutInflater inflater, Object component) {
        return (FragmentWebBinding) inflateInternal(inflater, WebLayoutIds.LAYOUT_WEB_FRAGMENT, null, false, component);
    }
}
