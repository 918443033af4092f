// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served: a small working replacement
// with the members the project calls; BarChart draws real bars, axes and labels on a Canvas.
package com.github.mikephil.charting.components;

import android.graphics.Color;

/** What every chart part has: whether it is shown and its text colour. */
public abstract class ComponentBase {
    protected boolean mEnabled = true;
    protected int mTextColor = Color.BLACK;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }

    public int getTextColor() {
        return mTextColor;
    }
}
