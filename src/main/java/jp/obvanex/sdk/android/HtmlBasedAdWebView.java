package jp.obvanex.sdk.android;

import android.content.Context;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

class HtmlBasedAdWebView extends WebView {
    private final JsCallbackFilter urlHandler;

    public HtmlBasedAdWebView(Context context, JsBridge jsBridge, HtmlLoader loader, final HtmlBasedAdActivity activity) {
        this(context, new HtmlBasedWebViewCommandHandler(jsBridge), loader, activity);
    }

    public HtmlBasedAdWebView(Context context, JsCallbackFilter urlHandler, HtmlLoader loader, final HtmlBasedAdActivity activity) {
        super(context);

        this.urlHandler = urlHandler;

        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                consoleMessage.message();
                // Only this exact console text triggers onScriptError; other messages are ignored.
                if (consoleMessage.message().equals("Uncaught ReferenceError: Maio is not defined")) {
                    if (activity != null) {
                        activity.onScriptError();
                    }
                }

                // Returning true marks every console message as handled.
                return true;
            }
        });
        
        setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                ErrorLogger.printStackIfDebug("HtmlBasedAdWebView", "Error: " + error.getDescription().toString(), null);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                ErrorLogger.printStackIfDebug("HtmlBasedAdWebView", "request: " + request.getUrl(), null);

                // File URLs return null so the WebView loads them normally; every other request
                // gets an empty response instead of being fetched.
                if (request.getUrl().getScheme().equals("file")) {
                    return null;
                } else {
                    return new WebResourceResponse(null, null, null);
                }
            }
            
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                ErrorLogger.printStackIfDebug("HtmlBasedAdWebView", "call url: " + url, null);

                if (!url.startsWith("native://")) {
                    return false;
                }

                final WebViewJsCaller caller = new WebViewJsCaller(view);
                return HtmlBasedAdWebView.this.urlHandler.handleCallback(caller, url);
            }
        });

        getSettings().setJavaScriptEnabled(true);
        // File access lets the cached HTML file and its local resources load.
        getSettings().setAllowFileAccess(true);

        loader.load(new LoadCallback() {
            @Override
            public void onLoaded(final String url) {
                // post queues loadUrl on this view's message queue instead of running it in
                // whatever thread calls onLoaded.
                post(new Runnable() {
                    @Override
                    public void run() {
                        loadUrl(url);
                    }
                });
            }
        });
    }
}
