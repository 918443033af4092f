/*
 * Static layout ids for shared dialogs and list items; BANNER_AD_ITEM and BANNER_AD hold the same
 * layout, so either name inflates the same view.
 */
package app.nav.action;

/** Layout ids of the common dialogs and list items. */
public final class LayoutIds {
    public static final int ACQUIRED_MILE_DIALOG = R.layout.dialog_fragment_acquired_mile;
    public static final int BACKGROUND_LOCATION_DIALOG = R.layout.dialog_fragment_request_background_location_ui;
    public static final int BANNER_AD_ITEM = R.layout.item_banner_ad;
    public static final int BANNER_AD = R.layout.item_banner_ad;
    public static final int VIEW_T_ID = R.layout.view_t_id;

    private LayoutIds() {
    }
}
