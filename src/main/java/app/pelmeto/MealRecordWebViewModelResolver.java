package app.pelmeto;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public abstract class MealRecordWebViewModelResolver implements Factory<String> {

    /**
     * The name is a string literal, so checkNotNullFromProvides always receives a non-null value here.
     */
    public static String getMealRecordViewModelClass() {
        return (String) Preconditions.checkNotNullFromProvides(MealRecordWebViewModelName.getViewModelClassName());
    }
}
