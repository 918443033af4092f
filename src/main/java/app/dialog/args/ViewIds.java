/*
 * Copies R.id values into named int constants, so other code can refer to containers, destinations
 * and bound views through one class. Many names here are aliases of the same id, and an alias
 * compares equal to every other name for that id. The private constructor keeps the class from
 * being instantiated.
 */
package app.dialog.args;

import jp.co.zenmetro.thealthcare.R;

/**
 * View and destination ids of the launcher screens and of the views their bindings bind.
 */
public final class ViewIds {
    /**
     * LAUNCHER_CONTAINER and fragmentContainer both hold R.id.fragment_container, so either finds
     * the same view in a layout.
     */
    public static final int LAUNCHER_CONTAINER = R.id.fragment_container;
    public static final int PAGE_ARGUMENT = R.id.tutorial_fragment;
    public static final int POLICY_CONTAINER = R.id.policy_nav_host;

    public static final int navigationBar = R.id.navigation_bar;
    public static final int fragmentContainer = R.id.fragment_container;

    public static final int top = R.id.top;
    public static final int bar = R.id.bar;
    public static final int bell = R.id.bell;
    public static final int envelope = R.id.envelope;
    public static final int link = R.id.link;
    public static final int description = R.id.description;
    public static final int idLabel = R.id.id_label;

    public static final int thirdId = R.id.third_id;
    public static final int fourthId = R.id.fourth_id;
    public static final int fooId = R.id.foo_id;
    public static final int fifthId = R.id.fifth_id;

    public static final int guideline = R.id.guideline;
    public static final int crop_image = R.id.crop_image;
    public static final int image_overlay = R.id.image_overlay;
    public static final int divider_view = R.id.divider_view;
    public static final int header_view = R.id.header_view;
    public static final int secondary_recycler = R.id.secondary_recycler;
    public static final int primary_recycler = R.id.primary_recycler;
    public static final int container_middle = R.id.container_middle;
    public static final int list_recycler = R.id.list_recycler;
    public static final int container_top = R.id.container_top;
    public static final int image_banner = R.id.image_banner;
    public static final int container_footer = R.id.container_footer;
    public static final int footer_divider = R.id.footer_divider;
    public static final int container_bottom = R.id.container_bottom;
    public static final int spacer_top_view = R.id.spacer_top_view;
    public static final int spacer_bottom_view = R.id.spacer_bottom_view;

    /**
     * The row names resolve to shared ids. rowTitle equals imageTitle, itemTitle, webTitle and
     * title, all R.id.title, and rowCaption equals imageCaption and caption, all R.id.caption.
     */
    public static final int rowTitle = R.id.title;
    /**
     * rowImage and itemImage are both R.id.image, the id that the item bindings map into their
     * image slot.
     */
    public static final int rowImage = R.id.image;
    public static final int rowPhoto = R.id.photo;
    public static final int rowSubject = R.id.subject;
    public static final int rowCaption = R.id.caption;

    /**
     * Within one layout an id picks out one view, so imageThumbnail and thumbnail, and imageFooter
     * and footer, find the same view when used on the same root.
     */
    public static final int imageIcon = R.id.icon;
    public static final int imageThumbnail = R.id.thumbnail;
    public static final int imageTitle = R.id.title;
    public static final int imageSubtitle = R.id.subtitle;
    public static final int imageFooter = R.id.footer;
    public static final int imageCaption = R.id.caption;

    public static final int card_layout = R.id.card_layout;
    public static final int value_row = R.id.value_row;
    public static final int icon_image = R.id.icon_image;
    public static final int value_text = R.id.value_text;
    public static final int title_row = R.id.title_row;
    public static final int title_text = R.id.title_text;
    public static final int unit_text = R.id.unit_text;
    public static final int summary_layout = R.id.summary_layout;
    public static final int summary_row = R.id.summary_row;
    public static final int summary_icon = R.id.summary_icon;
    public static final int summary_text = R.id.summary_text;
    public static final int date_text = R.id.date_text;
    public static final int status_layout = R.id.status_layout;
    public static final int status_row = R.id.status_row;
    public static final int status_icon = R.id.status_icon;
    public static final int status_text = R.id.status_text;
    public static final int label_row = R.id.label_row;
    public static final int label_text = R.id.label_text;
    public static final int time_text = R.id.time_text;
    public static final int goal_row = R.id.goal_row;
    public static final int points_text = R.id.points_text;
    public static final int goal_unit_text = R.id.goal_unit_text;
    public static final int badge_text = R.id.badge_text;
    public static final int goal_text = R.id.goal_text;

    /**
     * row_text resolves to R.id.label, not to an id named row_text.
     */
    public static final int row_text = R.id.label;

    public static final int list = R.id.list;
    /**
     * progressBar is R.id.progress_bar, the id that RecyclerProgressBinding maps to its slot 1.
     */
    public static final int progressBar = R.id.progress_bar;

    public static final int footer = R.id.footer;
    public static final int thumbnail = R.id.thumbnail;
    public static final int badge = R.id.badge;
    public static final int caption = R.id.caption;
    public static final int spacer = R.id.spacer;
    public static final int content = R.id.content;
    public static final int title = R.id.title;
    public static final int avatar = R.id.avatar;
    public static final int banner = R.id.banner;
    public static final int bottomSpacer = R.id.bottom_spacer;

    /**
     * itemImage and itemTitle repeat values that rowImage and rowTitle already hold.
     */
    public static final int itemImage = R.id.image;
    public static final int itemTitle = R.id.title;

    /**
     * A view id, unlike LayoutIds.webView, which is a layout id. Both are plain ints, so passing
     * one where the other is expected still compiles.
     */
    public static final int webView = R.id.web_view;
    /**
     * webTitle is R.id.title, the same value as every other title name in this class.
     */
    public static final int webTitle = R.id.title;

    /**
     * Private, so the class only holds constants and no instance of it can exist.
     */
    private ViewIds() {
    }
}
