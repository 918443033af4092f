/*
 * Passes a Uri to a UriHandler only after the handler accepts it, and builds a WebView user-agent
 * string with fixed tokens and a version number appended.
 */
package com.bytedance.sdk.openadsdk.utils;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;
import com.bytedance.sdk.openadsdk.core.UriHandler;

public class WebUtils {

    /**
     * Passes the uri to the handler if it accepts it; errors are ignored.
     */
    public static void handleUri(Uri uri, UriHandler handler){
        // With a null handler, or one whose canHandle returns false, handle is never called and
        // the uri is left alone.
        if(handler!=null && handler.canHandle(uri)){
            try {
                handler.handle(uri);
            }catch (Exception e){
                e.toString();
            }
        }
    }

    public static String buildUserAgent(WebView webView, int version){
        if (null == webView) {
            return "";
        }
        String ua =  webView.getSettings().getUserAgentString();

        if (!TextUtils.isEmpty(ua)) {
            // For a user agent "abc" and version 3, this returns "abc open_news open_news_u_s/3".
            // A null WebView or an empty user agent yields "" rather than null.
            return new StringBuilder(ua).append(" ").append("open_news").append(" ").append("open_news_u_s/").append(version).toString();
        }
        return "";
    }
}
