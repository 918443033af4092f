/*
 * Returns one constant string, the fully qualified name of a view model class.
 */
package app.navigation.args;

public abstract class FinishedRallyViewModelName {

    public static String className() {
        return "jp.sytatro.walk.template.rally.FinishedRallyViewModel";
    }
}
