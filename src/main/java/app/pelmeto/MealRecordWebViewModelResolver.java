package app.pelmeto;

import provider.ClassNameProvider;

import lookup.ClassLookup;

public abstract class MealRecordWebViewModelResolver implements ClassNameProvider {

    /**
     * The name is a string literal, so checkNotNull always receives a non-null value here.
     */
    public static String getMealRecordViewModelClass() {
        return (String) ClassLookup.checkNotNull(MealRecordWebViewModelName.getViewModelClassName());
    }
}
