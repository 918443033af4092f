/*
 * Declares the contract for injecting dependencies into a MealRecordWebFragment instance.
 */
package app.pelmeto;

import jp.sytatro.walk.template.webview.MealRecordWebFragment;

public interface MealRecordWebFragmentInjector {
    void injectMealRecordFragment(MealRecordWebFragment target);
}
