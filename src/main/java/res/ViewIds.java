/*
 * Maps the check-in layout view ids onto the shorter names their bindings use. Each field drops
 * the check_in_ prefix and camel-cases the rest, so cardTitle is check_in_card_title. Each value
 * copies an R.id, so renaming an id in a layout must be matched here or compilation fails.
 */
package res;

import jp.co.zenmetro.thealthcare.R;

/** View ids of the check-in layouts, under the names their bindings use. */
public final class ViewIds {
    /**
     * Banner ids: the banner body, image, list of banners and title.
     */
    public static final int bannerBody = R.id.check_in_banner_body;
    public static final int bannerImage = R.id.check_in_banner_image;
    public static final int bannerList = R.id.check_in_banner_list;
    public static final int bannerTitle = R.id.check_in_banner_title;
    public static final int caption = R.id.check_in_caption;
    /**
     * Ids of the card views: the card and its content, detail row, inner view, left and right
     * icons, subtitle and title.
     */
    public static final int card = R.id.check_in_card;
    public static final int cardContent = R.id.check_in_card_content;
    public static final int cardDetailRow = R.id.check_in_card_detail_row;
    public static final int cardInner = R.id.check_in_card_inner;
    public static final int cardLeftIcon = R.id.check_in_card_left_icon;
    public static final int cardRightIcon = R.id.check_in_card_right_icon;
    public static final int cardSubtitle = R.id.check_in_card_subtitle;
    public static final int cardTitle = R.id.check_in_card_title;
    /**
     * The coupon spot card here and the mile spot card below each have the same five parts:
     * address, card, double-miles mark, image and name. Their ids therefore come in matching
     * pairs.
     */
    public static final int couponSpotAddress = R.id.check_in_coupon_spot_address;
    public static final int couponSpotCard = R.id.check_in_coupon_spot_card;
    public static final int couponSpotDoubleMiles = R.id.check_in_coupon_spot_double_miles;
    public static final int couponSpotImage = R.id.check_in_coupon_spot_image;
    public static final int couponSpotName = R.id.check_in_coupon_spot_name;
    /**
     * Title and message of the empty state.
     */
    public static final int emptyMessage = R.id.check_in_empty_message;
    public static final int emptyTitle = R.id.check_in_empty_title;
    public static final int extraIcon = R.id.check_in_extra_icon;
    /**
     * This is the first of three numbered icons; secondIcon and thirdIcon sit further down because
     * the fields are in alphabetical order.
     */
    public static final int firstIcon = R.id.check_in_first_icon;
    public static final int headerName = R.id.check_in_header_name;
    public static final int imageRowIcon = R.id.check_in_image_row_icon;
    public static final int imageRowLabel = R.id.check_in_image_row_label;
    /**
     * The item ids: barrier, group, icon, image, label, note, primary, secondary, subtitle and
     * title.
     */
    public static final int itemBarrier = R.id.check_in_item_barrier;
    public static final int itemGroup = R.id.check_in_item_group;
    public static final int itemIcon = R.id.check_in_item_icon;
    public static final int itemImage = R.id.check_in_item_image;
    public static final int itemLabel = R.id.check_in_item_label;
    public static final int itemNote = R.id.check_in_item_note;
    public static final int itemPrimary = R.id.check_in_item_primary;
    public static final int itemSecondary = R.id.check_in_item_secondary;
    public static final int itemSubtitle = R.id.check_in_item_subtitle;
    public static final int itemTitle = R.id.check_in_item_title;
    /**
     * List ids: the container, empty view, progress view, recycler, subtitle and title.
     */
    public static final int listContainer = R.id.check_in_list_container;
    public static final int listEmpty = R.id.check_in_list_empty;
    public static final int listProgress = R.id.check_in_list_progress;
    public static final int listRecycler = R.id.check_in_list_recycler;
    public static final int listSubtitle = R.id.check_in_list_subtitle;
    public static final int listTitle = R.id.check_in_list_title;
    public static final int mileSpotAddress = R.id.check_in_mile_spot_address;
    public static final int mileSpotCard = R.id.check_in_mile_spot_card;
    public static final int mileSpotDoubleMiles = R.id.check_in_mile_spot_double_miles;
    public static final int mileSpotImage = R.id.check_in_mile_spot_image;
    public static final int mileSpotName = R.id.check_in_mile_spot_name;
    /**
     * Panel ids; its three icons are named One, Two and Three, so here they appear in the
     * alphabetical order One, Three, Two.
     */
    public static final int panelCard = R.id.check_in_panel_card;
    public static final int panelDetail = R.id.check_in_panel_detail;
    public static final int panelExtra = R.id.check_in_panel_extra;
    public static final int panelFooter = R.id.check_in_panel_footer;
    public static final int panelIconOne = R.id.check_in_panel_icon_one;
    public static final int panelIconThree = R.id.check_in_panel_icon_three;
    public static final int panelIconTwo = R.id.check_in_panel_icon_two;
    public static final int panelLabel = R.id.check_in_panel_label;
    public static final int panelNote = R.id.check_in_panel_note;
    public static final int panelSubtitle = R.id.check_in_panel_subtitle;
    public static final int panelTitle = R.id.check_in_panel_title;
    public static final int panelValue = R.id.check_in_panel_value;
    /**
     * rowLabel and rowLayout are the row ids, while sideIcon and extraIcon are single icons
     * outside the numbered set.
     */
    public static final int rowLabel = R.id.check_in_row_label;
    public static final int rowLayout = R.id.check_in_row_layout;
    public static final int secondIcon = R.id.check_in_second_icon;
    public static final int sideIcon = R.id.check_in_side_icon;
    public static final int thirdIcon = R.id.check_in_third_icon;

    private ViewIds() {
    }
}
