/*
 * Holds an integer layout resource id constant for the meal record activity screen.
 */
package app.pelmeto;

public abstract class MealRecordLayoutIds {
    // resource id
    public static final int LAYOUT_MEAL_RECORD_ACTIVITY = 2131755043;
}
