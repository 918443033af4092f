/*
 * Handles command URIs sent from web content and routes each one to a JsBridge method. The URI
 * host picks the command, and the last path segment holds the command's arguments as a JSON
 * object. Commands that return a value send it back through the JsCallbackSender, keyed by the
 * "__callbackId" argument. Every URI is reported as consumed, whether or not it is known or well
 * formed.
 */
package jp.obvanex.sdk.android;

import android.net.Uri;
import android.text.TextUtils;

import java.util.NoSuchElementException;

import org.json.JSONException;
import org.json.JSONObject;

class HtmlBasedWebViewCommandHandler implements JsCallbackFilter {

    private final JsBridge callback;

    private final String logTag = "HtmlBasedWebViewCommandHandler";

    HtmlBasedWebViewCommandHandler(JsBridge callback) {
        this.callback = callback;
    }

    // The URL host names the command; the last path segment holds its JSON arguments.
    @Override
    public boolean handleCallback(JsCallbackSender sender, String uriString) {
        // For example, a URI with host "sendRequest" and a last segment that decodes to
        // {"url":"u","__callbackId":"7"} sends String.valueOf(getStatus("u")) back under id "7".
        final Uri uri = Uri.parse(uriString);
        final String command = uri.getHost();

        final JSONObject args;
        try {
            final String queryParams = uri.getLastPathSegment();
            // A missing or empty segment gives null args. Text that is not a JSON object throws
            // here, is logged, and still returns true.
            args = TextUtils.isEmpty(queryParams) ? null : new JSONObject(queryParams);
        } catch (final Exception e) {
            ErrorLogger.logThrowable(logTag, "", "args parse failed", e);
            return true;
        }
        // With no arguments, no command runs, including commands that would need none.
        if (args == null) {
            return true;
        }

        // callbackId stays null when the key is absent, and sendCallback then receives null.
        String callbackId = null;
        try {
            callbackId = args.getString("__callbackId");
        } catch(JSONException e) {
            // ignore
        }

        // Unrecognised command names match no case, so nothing runs and the method still returns
        // true.
        switch (command) {
            case "closeAd":
                try {
                    // getBoolean throws if "showEndCard" is missing or not convertible to a
                    // boolean, so setVisible is skipped.
                    final boolean showEndCard = args.getBoolean("showEndCard");
                    callback.setVisible(showEndCard);
                } catch (JSONException e) {
                    ErrorLogger.logThrowable(logTag, "", "closeAd", e);
                }
                break;
            case "loadAdInfo":
                String result = callback.getTitle();
                // A null title means no callback is sent, so the page never gets a reply for this
                // id.
                if (result == null) {
                    break;
                }
                sender.sendCallback(callbackId, result);
                break;
            case "openClickUrl":
                try {
                    final String url = args.getString("url");
                    callback.setTitle(url);
                } catch (JSONException e) {
                    ErrorLogger.logThrowable(logTag, "", "openClickUrl", e);
                }
                break;
            case "openStoreWithId":
                try {
                    final String id = args.getString("id");
                    callback.setUrl(id);
                } catch (JSONException e) {
                    ErrorLogger.logThrowable(logTag, "", "openStoreWithId", e);
                }
                break;
            case "requestOrientation":
                try {
                    final int orientationInt = args.getInt("orientation");
                    // Orientation.fromValue converts the raw integer from the page before it
                    // reaches setListener.
                    Orientation orientation = Orientation.fromValue(orientationInt);
                    callback.setListener(orientation);
                } catch (JSONException e) {
                    ErrorLogger.logThrowable(logTag, "", "requestOrientation", e);
                }
                break;
            case "sendRequest":
                try {
                    final String url = args.getString("url");
                    result = String.valueOf(callback.getStatus(url));
                    sender.sendCallback(callbackId, result);
                } catch (JSONException e) {
                    ErrorLogger.logThrowable(logTag, "", "sendRequest", e);
                }
                break;
            case "sendRequestForClickUrl":
                try {
                    final String url = args.getString("url");
                    callback.runScript(url);
                } catch (JSONException e) {
                    ErrorLogger.logThrowable(logTag, "", "sendRequestForClickUrl", e);
                }
                break;
            case "sendViewLog":
                final String queryString;
                try {
                    queryString = args.getString("queryString");
                } catch (JSONException e) {
                    ErrorLogger.logThrowable(logTag, "", "sendViewLog", e);
                    break;
                }
                // The view-log query string is parsed as key/value parameters. "view_completed" is
                // negated, and "view_time" is read as a float.
                final QueryParams queryParams = new QueryParams(queryString);
                final boolean maioClick;
                final float time;
                try {
                    maioClick = !queryParams.getBoolean("view_completed");
                    time = queryParams.getFloat("view_time");
                } catch (NoSuchElementException e) {
                    ErrorLogger.logThrowable(logTag, "", "sendViewLog", e);
                    break;
                }
                callback.setAlpha(queryString, maioClick, time);
                break;
        }

        // Also reached after every failed command, so no URI is ever passed on as unhandled.
        return true;
    }
}
