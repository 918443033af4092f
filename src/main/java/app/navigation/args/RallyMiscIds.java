/*
 * Holds one int constant, which readers inline as a compile-time value.
 */
package app.navigation.args;

public abstract class RallyMiscIds {

    public static final int rallySpacingResId = 2131165935;
}
