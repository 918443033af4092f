/*
 * Gives the view ids of the first-call consultation layouts int constants, named in groups by
 * prefix such as detail, editor, formLabel, list, history, header and me. Android view ids are
 * app-wide, so inputField and progressBar carry the same ids as formInput and progress_bar in
 * app.res.IdRes. The class has no state, and its private constructor blocks instances.
 */
package app.res2;

import jp.co.zenmetro.thealthcare.R;

/**
 * View ids of the first-call consultation layouts.
 */
public final class ViewIds {
    public static final int bottomView = R.id.bottom_view;
    public static final int cancelIcon = R.id.cancel_icon;
    public static final int contentPanel = R.id.content_panel;
    public static final int detailBody = R.id.detail_body;
    public static final int detailFooter = R.id.detail_footer;
    /**
     * Status icon of the detail group; the detail prefix also covers body, footer, subtitle and
     * title.
     */
    public static final int detailStatusIcon = R.id.detail_status_icon;
    public static final int detailSubtitle = R.id.detail_subtitle;
    public static final int detailTitle = R.id.detail_title;
    /**
     * Each numbered editor icon, label and panel is its own id, so code cannot step through them
     * by number.
     */
    public static final int editorIcon = R.id.editor_icon;
    public static final int editorIconThree = R.id.editor_icon_three;
    public static final int editorLabelFive = R.id.editor_label_five;
    public static final int editorLabelFour = R.id.editor_label_four;
    public static final int editorLabelOne = R.id.editor_label_one;
    public static final int editorLabelSix = R.id.editor_label_six;
    public static final int editorLabelTwo = R.id.editor_label_two;
    public static final int editorPanelFive = R.id.editor_panel_five;
    public static final int editorPanelFour = R.id.editor_panel_four;
    public static final int editorPanelSix = R.id.editor_panel_six;
    public static final int editorRoot = R.id.editor_root;
    /**
     * The formLabel ids are separate constants, listed alphabetically rather than by their number
     * words.
     */
    public static final int formLabelEight = R.id.form_label_eight;
    public static final int formLabelFive = R.id.form_label_five;
    public static final int formLabelFour = R.id.form_label_four;
    public static final int formLabelNine = R.id.form_label_nine;
    public static final int formLabelSeven = R.id.form_label_seven;
    public static final int formLabelSix = R.id.form_label_six;
    public static final int formLabelTen = R.id.form_label_ten;
    public static final int formLabelThree = R.id.form_label_three;
    public static final int formLabelTwo = R.id.form_label_two;
    /**
     * formSpinner is R.id.form_spinner, unlike app.res.IdRes.formSpinner, which is R.id.spinner.
     */
    public static final int formSpinner = R.id.form_spinner;
    public static final int infoIcon = R.id.info_icon;
    public static final int infoRow = R.id.info_row;
    /**
     * The same R.id.input_field that app.res.IdRes.formInput uses.
     */
    public static final int inputField = R.id.input_field;
    public static final int itemList = R.id.item_list;
    public static final int listAvatar = R.id.list_avatar;
    public static final int listContentFrame = R.id.list_content_frame;
    public static final int listContentGroup = R.id.list_content_group;
    public static final int listCount = R.id.list_count;
    public static final int listEmail = R.id.list_email;
    public static final int listHeader = R.id.list_header;
    public static final int listName = R.id.list_name;
    public static final int listRoot = R.id.list_root;
    public static final int listScroll = R.id.list_scroll;
    public static final int listScrollContainer = R.id.list_scroll_container;
    public static final int lowerPanel = R.id.lower_panel;
    public static final int navHostFragment = R.id.nav_host_fragment;
    public static final int panelContainer = R.id.panel_container;
    public static final int primaryLabel = R.id.primary_label;
    /**
     * Shares R.id.progress_bar with app.res.IdRes.progress_bar.
     */
    public static final int progressBar = R.id.progress_bar;
    public static final int secondaryLabel = R.id.secondary_label;
    /**
     * The history entries come after the alphabetical block and name the date, status, category,
     * preview, unread and reply count views.
     */
    public static final int historyDate = R.id.history_date;
    public static final int historyStatus = R.id.history_status;
    public static final int historyCategory = R.id.history_category;
    public static final int historyPreview = R.id.history_preview;
    public static final int historyUnread = R.id.history_unread;
    public static final int historyReplyCount = R.id.history_reply_count;
    /**
     * The header and me prefixes group the header's note and category, and the me content, date,
     * image and chosen mark.
     */
    public static final int headerCategory = R.id.header_category;
    public static final int headerNote = R.id.header_note;
    public static final int meContent = R.id.me_content;
    public static final int meDate = R.id.me_date;
    public static final int meImage = R.id.me_image;
    public static final int meChosen = R.id.me_chosen;

    private ViewIds() {
    }
}
