// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served: a small working replacement
// with the members the project calls; BarChart draws real bars, axes and labels on a Canvas.
package com.github.mikephil.charting.components;

/** The legend of the data sets' labels and colours. */
public class Legend extends ComponentBase {
}
