package app.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ViewModelLocator implements Factory<String> {
    /**
     * Returns the view model class name, checked non-null as a provides method's result
     */
    public static String getViewModelName() {
        // The cast throws ClassCastException unless the lookup returns a String or null.
        return (String) Preconditions.checkNotNullFromProvides(ViewModelNames.getViewModelClassName());
    }
}
