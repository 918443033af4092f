/*
 * Single-method interface for objects that can be dismissed.
 */
package jp.obvanex.sdk.android;

interface Dismissible {
    void dismiss();
}
