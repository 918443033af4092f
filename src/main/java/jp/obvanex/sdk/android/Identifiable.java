/*
 * Exposes a string identifier through a single getter.
 */
package jp.obvanex.sdk.android;

interface Identifiable {
    String getIdentifier();
}
