/*
 * Holds three int constants, which readers inline as compile-time values.
 */
package app.navigation.args;

public abstract class RallyStringIds {

    public static final int rallyLinkColorResId = 2131100366;

    public static final int rallyCategoryUnselectedTextColorResId = 2131100377;

    public static final int rallyCategorySelectedTextColorResId = 2131100421;
}
