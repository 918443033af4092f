// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served: a small working replacement
// with the members the project calls; BarChart draws real bars, axes and labels on a Canvas.
package com.github.mikephil.charting.components;

/** A text shown in a corner of the chart. */
public class Description extends ComponentBase {
    private String text = "Description Label";

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
