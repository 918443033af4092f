/*
 * Holds two int constants, which readers inline as compile-time values.
 */
package app.navigation.args;

public abstract class RallyDrawableIds {

    public static final int rallyIconResId = 2130837540;

    public static final int rallyIconAltResId = 2130837541;
}
