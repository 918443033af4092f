/*
 * Replaces one view with another at the same child index inside the old view's parent.
 */
package jp.obvanex.sdk.android;

import android.view.View;
import android.view.ViewGroup;

abstract class ViewSwapper {
    public static void swapView(View oldView, View newView) {
        // The old view must have a ViewGroup parent: a null parent throws NullPointerException and
        // another parent type throws ClassCastException.
        ViewGroup parentView = (ViewGroup) oldView.getParent();
        int index = parentView.indexOfChild(oldView);

        // Removing first and inserting at the saved index keeps sibling order, so a view at index
        // 2 is replaced at index 2.
        parentView.removeViewAt(index);
        parentView.addView(newView, index);
    }
}
