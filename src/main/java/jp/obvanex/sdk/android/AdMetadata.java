/*
 * Read-only description of an ad asset: its URL, width, height and name.
 */
package jp.obvanex.sdk.android;

interface AdMetadata {
    String getUrl();

    int getWidth();

    int getHeight();

    String getName();
}
