package dealsmodule;

import jp.co.zenmetro.thealthcare.R;

/** Layout ids of the special deals screen. */
public final class GeneratedLayouts {
  public static final int ACTIVITY_SPECIAL_DEALS = R.layout.activity_special_deals;

  private GeneratedLayouts() {
  }
}
