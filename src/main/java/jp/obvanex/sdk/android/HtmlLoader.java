/*
 * Starts an asynchronous load that reports a URL through LoadCallback; HtmlCacheLoader implements
 * it.
 */
package jp.obvanex.sdk.android;

interface HtmlLoader {
    void load(LoadCallback callback);
}
