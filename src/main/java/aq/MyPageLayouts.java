/*
 * Layout resource ids of the my page screens and their list rows, kept as constants; the private
 * constructor stops instances.
 */
package aq;

import jp.co.zenmetro.thealthcare.R;

/** Layout ids of the my page tab, its list rows, and the inquiry and unsubscribe screens. */
public final class MyPageLayouts {
  public static final int ACTIVITY_INQUIRY = R.layout.activity_inquiry;
  public static final int ACTIVITY_UNSUBSCRIBE = R.layout.activity_unsubscribe;
  public static final int FRAGMENT_MYPAGE = R.layout.fragment_mypage;
  public static final int ITEM_MYPAGE = R.layout.item_mypage;
  public static final int ITEM_MYPAGE_FITNESS = R.layout.item_mypage_fitness;
  public static final int ITEM_MYPAGE_HEADER = R.layout.item_mypage_header;
  public static final int ITEM_MYPAGE_MEMBER_STATE = R.layout.item_mypage_member_state;
  public static final int ITEM_MYPAGE_WITH_ACTION = R.layout.item_mypage_with_action;
  /**
   * The last four are second names for layouts above. FITNESS and HEADER match their ITEM_ names,
   * SETTING is ITEM_MYPAGE and SETTINGS is ITEM_MYPAGE_WITH_ACTION, so the plural name picks the
   * row with an action.
   */
  public static final int FITNESS = R.layout.item_mypage_fitness;
  public static final int HEADER = R.layout.item_mypage_header;
  public static final int SETTING = R.layout.item_mypage;
  public static final int SETTINGS = R.layout.item_mypage_with_action;

  private MyPageLayouts() {
  }
}
