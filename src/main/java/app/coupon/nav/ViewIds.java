/*
 * View ids from the coupon layouts, as constants equal to their R.id fields and kept in name
 * order. A few constants share another constant's id, and a few have a name that differs from
 * their id's name; each case is noted where it occurs.
 */
package app.coupon.nav;

import jp.co.zenmetro.thealthcare.R;

/** View ids of the coupon layouts. */
public final class ViewIds {
    public static final int actionButton = R.id.action_button;
    public static final int badgeImage = R.id.badge_image;
    public static final int buttonText = R.id.button_text;
    public static final int containerLayout = R.id.container_layout;
    public static final int contentContainer = R.id.content_container;
    public static final int couponListFragment = R.id.coupon_list_fragment;
    public static final int descriptionText = R.id.description_text;
    public static final int footerText = R.id.footer_text;
    /**
     * Same id as contentContainer.
     */
    public static final int frameContainer = R.id.content_container;
    /**
     * Points at R.id.image, not at image_view as imageView does.
     */
    public static final int frameImage = R.id.image;
    public static final int guestView = R.id.guest_view;
    public static final int guideline = R.id.guideline;
    public static final int iconView = R.id.icon_view;
    public static final int imageView = R.id.image_view;
    public static final int labelText = R.id.label_text;
    public static final int linearContainer = R.id.linear_container;
    public static final int loadingView = R.id.loading_view;
    public static final int memberView = R.id.member_view;
    /**
     * Points at R.id.text_view.
     */
    public static final int messageText = R.id.text_view;
    public static final int navHostFragment = R.id.nav_host_fragment;
    public static final int oneTimeBadge = R.id.one_time_badge;
    public static final int pager = R.id.pager;
    public static final int periodText = R.id.period_text;
    public static final int progressBar = R.id.progress_bar;
    public static final int recyclerView = R.id.recycler_view;
    public static final int registerButton = R.id.register_button;
    public static final int scrollView = R.id.scroll_view;
    public static final int subtitleText = R.id.subtitle_text;
    public static final int tabs = R.id.tabs;
    public static final int titleText = R.id.title_text;
    public static final int valueText = R.id.value_text;

    private ViewIds() {
    }
}
