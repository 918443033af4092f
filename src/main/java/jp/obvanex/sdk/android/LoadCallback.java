package jp.obvanex.sdk.android;

/**
 * Called with the URL of the loaded page.
 */
interface LoadCallback {
    void onLoaded(String url);
}
