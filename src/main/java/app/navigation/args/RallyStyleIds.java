/*
 * Holds one int constant, which readers inline as a compile-time value.
 */
package app.navigation.args;

public abstract class RallyStyleIds {

    public static final int rallyStyleResId = 2131755036;
}
