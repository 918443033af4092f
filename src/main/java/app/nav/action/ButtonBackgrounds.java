package app.nav.action;

/** Backgrounds of a toggle button in its enabled and disabled states. */
public final class ButtonBackgrounds {
    public static final int enabled = R.drawable.button_background_enabled;
    public static final int disabled = R.drawable.button_background_disabled;

    private ButtonBackgrounds() {
    }
}
