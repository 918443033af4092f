/*
 * Holds two integer layout resource id constants for the web activity and fragment.
 */
package app.pelmeto;

public abstract class WebLayoutIds {
    // resource ids
    public static final int LAYOUT_WEB_ACTIVITY = 2131558466;
    public static final int LAYOUT_WEB_FRAGMENT = 2131558583;
}
