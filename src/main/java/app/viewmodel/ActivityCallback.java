/*
 * Declares a single callback that receives an AppActivity once it is ready.
 */
package app.viewmodel;

import jp.co.zenmetro.thealthcare.ui.AppActivity;

public interface ActivityCallback {
    void onActivityReady(AppActivity activity);
}
