/*
 * Returns the fully qualified class name string of the meal record view model.
 */
package app.pelmeto;

public abstract class MealRecordWebViewModelName {
    public static String getViewModelClassName() {
        return "jp.sytatro.walk.template.webview.MealRecordWebViewModel";
    }
}
