/*
 * Gives the view ids of the account layouts int constants, under the names their bindings use.
 * Android view ids are app-wide, so several names here share one id, and which view a name finds
 * depends on the layout being searched. The class is a holder with no state, and its private
 * constructor blocks instances.
 */
package app.res;

import jp.co.zenmetro.thealthcare.R;

/** View ids of the account layouts, under the names their bindings use. */
public final class IdRes {
  public static final int actionButton = R.id.action_button;
  public static final int action_text = R.id.action_text;
  public static final int arrow_icon = R.id.arrow_icon;
  public static final int badge = R.id.badge;
  public static final int badge_icon = R.id.badge_icon;
  public static final int bottom_icon = R.id.bottom_icon;
  public static final int caption = R.id.caption;
  public static final int caption_text = R.id.caption_text;
  public static final int close_icon = R.id.close_icon;
  public static final int detail = R.id.detail;
  public static final int detail_text = R.id.detail_text;
  /**
   * firstText resolves to the prime order button id, not to a text view id.
   */
  public static final int firstText = R.id.prime_order_button;
  public static final int footer_text = R.id.footer_text;
  /**
   * formContainer and itemContainer both resolve to R.id.container.
   */
  public static final int formContainer = R.id.container;
  public static final int formCounter = R.id.counter_view;
  public static final int formDivider = R.id.divider;
  public static final int formError = R.id.error_view;
  public static final int formFooter = R.id.footer_view;
  public static final int formFooterText = R.id.footer_text_view;
  public static final int formHelper = R.id.helper_view;
  public static final int formHint = R.id.hint_view;
  public static final int formIcon = R.id.icon_view;
  /**
   * formInput is R.id.input_field, the same id that app.res2.ViewIds.inputField uses.
   */
  public static final int formInput = R.id.input_field;
  public static final int formLabel = R.id.label_view;
  public static final int formSecondInput = R.id.second_input;
  public static final int formSeparator = R.id.separator;
  public static final int formSpinner = R.id.spinner;
  public static final int formSubtitle = R.id.subtitle_view;
  public static final int formTitle = R.id.title_view;
  /**
   * form_footer, form_input, form_label and form_message use the short ids action, input, label
   * and helper, while formLabel, formHelper and similar camel-case names use the _view ids.
   */
  public static final int form_footer = R.id.action;
  public static final int form_input = R.id.input;
  public static final int form_label = R.id.label;
  public static final int form_message = R.id.helper;
  public static final int hint_text = R.id.hint_text;
  public static final int icon = R.id.icon;
  /**
   * imageSubtitle and imageTitle share their ids with subtitle and title further down.
   */
  public static final int imageSubtitle = R.id.subtitle;
  public static final int imageTitle = R.id.title;
  public static final int itemContainer = R.id.container;
  public static final int itemHint = R.id.hint;
  /**
   * itemLabel shares R.id.label with form_label, and itemValue shares R.id.value with value.
   */
  public static final int itemLabel = R.id.label;
  public static final int itemValue = R.id.value;
  public static final int item_icon = R.id.icon_image;
  /**
   * item_title and title_text both resolve to R.id.title_text.
   */
  public static final int item_title = R.id.title_text;
  public static final int label_text = R.id.label_text;
  public static final int left_icon = R.id.left_icon;
  public static final int progress = R.id.progress;
  /**
   * progressText shares R.id.text with text.
   */
  public static final int progressText = R.id.text;
  public static final int progress_bar = R.id.progress_bar;
  public static final int recycler_view = R.id.recycler_view;
  public static final int right_icon = R.id.right_icon;
  /**
   * rootLayout and root_layout are two names for the same id.
   */
  public static final int rootLayout = R.id.root_layout;
  public static final int root_layout = R.id.root_layout;
  public static final int secondText = R.id.second_text;
  public static final int secondaryButton = R.id.secondary_button;
  public static final int subtitle = R.id.subtitle;
  public static final int subtitle_text = R.id.subtitle_text;
  public static final int summary_text = R.id.summary_text;
  public static final int text = R.id.text;
  public static final int thumbnail = R.id.thumbnail;
  public static final int title = R.id.title;
  public static final int title_text = R.id.title_text;
  public static final int top_icon = R.id.top_icon;
  public static final int value = R.id.value;
  public static final int value_text = R.id.value_text;
  public static final int view_pager = R.id.view_pager;

  private IdRes() {
  }
}
