package app.navigation.args;

public abstract class RallyStringIds {

    /**
     * These are compile-time constants inlined into callers, so changing one requires rebuilding
     * every user.
     */
    public static final int rallyTitleResId = 2131100366;

    public static final int rallyLabelResId = 2131100377;

    public static final int rallyHintResId = 2131100421;
}
