package app.viewmodel;

import lookup.ClassLookup;
import provider.ClassNameProvider;

public abstract class ViewModelLocator implements ClassNameProvider {
    /**
     * Returns the view model class name as passed through ClassLookup
     */
    public static String getViewModelName() {
        // The cast throws ClassCastException unless the lookup returns a String or null.
        return (String) ClassLookup.lookup(ViewModelNames.getViewModelClassName());
    }
}
