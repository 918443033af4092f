package app.viewmodel;

/**
 * Provides view model name
 */
public abstract class ViewModelNames {
    /**
     * Returns the name of the view model class
     */
    public static String getViewModelClassName() {
        // ViewModelLocator returns this name as the view model key, so it must match the class's full
        // name.
        return "jp.co.zenmetro.thealthcare.ui.AppViewModel";
    }
}
