/*
 * Names the layouts of the account screens as int constants. The upper-case entries follow the
 * layout files, and the camel-case and lower-case entries after them are aliases that resolve to
 * the same ids. The class holds no state and cannot be instantiated.
 */
package app.res;

import jp.co.zenmetro.thealthcare.R;

/** Layout ids of the account screens, under the names their bindings and mapper use. */
public final class LayoutIds {
  public static final int ACTIVITY_ACCOUNT_SETTING = R.layout.activity_account_setting;
  public static final int ACTIVITY_BENEFIT_CODE_REGISTRATION = R.layout.activity_benefit_code_registration;
  public static final int ACTIVITY_BONUS_CALENDAR = R.layout.activity_bonus_calendar;
  public static final int ACTIVITY_IN_APP_UPDATE = R.layout.activity_in_app_update;
  public static final int ACTIVITY_PRIME = R.layout.activity_prime;
  public static final int DIALOG_FRAGMENT_GET_BENEFIT = R.layout.dialog_fragment_get_benefit;
  public static final int DIALOG_FRAGMENT_USER_CONSENT = R.layout.dialog_fragment_user_consent;
  public static final int FRAGMENT_ACCOUNT_SETTING = R.layout.fragment_account_setting;
  public static final int FRAGMENT_BENEFIT_CODE_REGISTRATION = R.layout.fragment_benefit_code_registration;
  public static final int FRAGMENT_BONUS_CALENDAR = R.layout.fragment_bonus_calendar;
  public static final int FRAGMENT_BONUS_MONTH_CALENDAR = R.layout.fragment_bonus_month_calendar;
  public static final int FRAGMENT_PRIME = R.layout.fragment_prime;
  /**
   * GET_BENEFIT_DIALOG is a second name for DIALOG_FRAGMENT_GET_BENEFIT.
   */
  public static final int GET_BENEFIT_DIALOG = R.layout.dialog_fragment_get_benefit;
  public static final int ITEM_BONUS_CALENDAR_DATE = R.layout.item_bonus_calendar_date;
  public static final int ITEM_BONUS_CALENDAR_DAY_OF_WEEK = R.layout.item_bonus_calendar_day_of_week;
  public static final int ITEM_BONUS_CALENDAR_HEADER = R.layout.item_bonus_calendar_header;
  public static final int VIEW_PRIME_REGISTER_BUTTON = R.layout.view_prime_register_button;
  /**
   * Each alias from here on equals one upper-case entry; for example, basicLayout is
   * ACTIVITY_BONUS_CALENDAR and formLayout is FRAGMENT_ACCOUNT_SETTING.
   */
  public static final int basicLayout = R.layout.activity_bonus_calendar;
  public static final int formLayout = R.layout.fragment_account_setting;
  public static final int inflatedLayout = R.layout.activity_benefit_code_registration;
  public static final int inputLayout = R.layout.fragment_benefit_code_registration;
  /**
   * linearLayout is the user consent dialog layout.
   */
  public static final int linearLayout = R.layout.dialog_fragment_user_consent;
  public static final int plainLayout = R.layout.activity_account_setting;
  /**
   * prime_register_layout resolves to the prime fragment layout, while the register button view is
   * view_prime_register_button.
   */
  public static final int prime_register_layout = R.layout.fragment_prime;
  /**
   * progressLayout is the in-app update activity layout.
   */
  public static final int progressLayout = R.layout.activity_in_app_update;
  /**
   * progress_recycler_layout is the month calendar fragment, and view_pager_layout below is the
   * outer bonus calendar fragment.
   */
  public static final int progress_recycler_layout = R.layout.fragment_bonus_month_calendar;
  public static final int simpleLayout = R.layout.activity_prime;
  public static final int view_pager_layout = R.layout.fragment_bonus_calendar;
  public static final int view_prime_register_button = R.layout.view_prime_register_button;

  private LayoutIds() {
  }
}
