/*
 * Declares an abstract binding for a layout holding a container, a label, a loading bar and a web
 * view, all exposed as public final fields. Inflation runs through two static methods: the first
 * supplies the default component to the second. The second inflates web_view_progress with no
 * parent and attach false.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.sytatro.walk.template.core.presentation.ui.view.WalkWebView;

import app.question.ui.LayoutIds;

public abstract class WebViewProgressBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final ContentLoadingProgressBar loadingBar;

  @NonNull
  public final WalkWebView webView;

  /**
   * Parameters come in the order container, label, loading bar, web view; the Impl's constructor
   * supplies them from slots 3, 4, 2 and 1.
   */
  protected WebViewProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView labelText, ContentLoadingProgressBar loadingBar,
      WalkWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.labelText = labelText;
    this.loadingBar = loadingBar;
    this.webView = webView;
  }

  @NonNull
  public static WebViewProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is read here and passed to the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WebViewProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because no parent is given, the caller is responsible for placing the returned root view in
    // a hierarchy.
    return ViewDataBinding.<WebViewProgressBinding>inflateInternal(inflater, LayoutIds.web_view_progress, null, false, component);
  }
}
