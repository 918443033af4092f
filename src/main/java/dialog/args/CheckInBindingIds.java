/*
 * Maps names used by the check-in screen's code to layout resource ids for its bonus dialogs, its
 * list rows and the screen itself. Many layouts appear under two or three names: the constant
 * named after the file, a name after the binding that inflates it, and a name after the list item
 * that shows it, each holding the same R.layout value. Only static final ints and a private
 * constructor are declared, so the class is not meant to be instantiated.
 */
package dialog.args;

import jp.co.zenmetro.thealthcare.R;

/** Layout ids of the check-in screen, its dialogs and its list rows. */
public final class CheckInBindingIds {
    public static final int DIALOG_FRAGMENT_CHECK_IN_COUPON_BONUS = R.layout.dialog_fragment_check_in_coupon_bonus;
    public static final int DIALOG_FRAGMENT_CHECK_IN_MILE_BONUS = R.layout.dialog_fragment_check_in_mile_bonus;
    public static final int DIALOG_FRAGMENT_CHECK_IN_WELCIA_BONUS = R.layout.dialog_fragment_check_in_welcia_bonus;
    public static final int DIALOG_FRAGMENT_DOUBLE_MILES_GUIDE = R.layout.dialog_fragment_double_miles_guide;
    public static final int FRAGMENT_CHECKIN = R.layout.fragment_checkin;
    public static final int ITEM_BUG_REPORT = R.layout.item_bug_report;
    public static final int ITEM_CHECK_IN_BACKGROUND_LOCATION = R.layout.item_check_in_background_location;
    public static final int ITEM_CHECK_IN_BANNER = R.layout.item_check_in_banner;
    public static final int ITEM_CHECK_IN_BANNERS = R.layout.item_check_in_banners;
    /**
     * The coupon spot row is the one list layout that gets no second name in the groups below.
     */
    public static final int ITEM_CHECK_IN_COUPON_SPOT = R.layout.item_check_in_coupon_spot;
    public static final int ITEM_CHECK_IN_EMPTY = R.layout.item_check_in_empty;
    public static final int ITEM_CHECK_IN_HEADER = R.layout.item_check_in_header;
    public static final int ITEM_CHECK_IN_MILE_SPOT = R.layout.item_check_in_mile_spot;
    public static final int ITEM_CHECKED_IN_SPOT = R.layout.item_checked_in_spot;
    public static final int ITEM_NEAR_BY_STORE = R.layout.item_near_by_store;

    // the same layouts under the names of the bindings that inflate them
    public static final int cardItem = R.layout.dialog_fragment_check_in_coupon_bonus;
    public static final int detailPanel = R.layout.dialog_fragment_double_miles_guide;
    /**
     * iconItem and iconPair point at the mile and Welcia bonus dialogs, not at list rows; a value
     * changed here changes it for every name that shares it.
     */
    public static final int iconItem = R.layout.dialog_fragment_check_in_mile_bonus;
    public static final int iconPair = R.layout.dialog_fragment_check_in_welcia_bonus;
    public static final int listScreen = R.layout.fragment_checkin;

    // and under the names of the list items that show them
    public static final int ITEM_CARD = R.layout.item_check_in_banner;
    public static final int BANNER_LIST = R.layout.item_check_in_banners;
    public static final int MESSAGE = R.layout.item_check_in_empty;
    public static final int HEADER = R.layout.item_check_in_header;
    public static final int ICON_ACTION = R.layout.item_check_in_background_location;
    public static final int ACTION_BUTTON = R.layout.item_bug_report;
    /**
     * PROMO is the already-checked-in spot row and OFFER the mile spot row.
     */
    public static final int PROMO = R.layout.item_checked_in_spot;
    public static final int OFFER = R.layout.item_check_in_mile_spot;
    public static final int PRODUCT = R.layout.item_near_by_store;

    /**
     * Private, so no instance can be created from outside.
     */
    private CheckInBindingIds() {
    }
}
