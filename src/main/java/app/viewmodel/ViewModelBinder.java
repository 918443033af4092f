/*
 * Stores the given Navigator in the activity's appNavigator field, replacing any earlier value.
 */
package app.viewmodel;

import app.navigation.Navigator;
import jp.co.zenmetro.thealthcare.ui.AppActivity;

public abstract class ViewModelBinder {
    /**
     * Assigns the navigator to the activity
     */
    public static void setViewModel(AppActivity activity, Navigator navigator) {
        activity.appNavigator = navigator;
    }
}
