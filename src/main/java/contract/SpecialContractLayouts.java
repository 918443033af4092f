/*
 * Holds the layout resource ids of the special contract screens, two activity layouts and three
 * fragment layouts, as named constants; the private constructor keeps the class from being
 * instantiated.
 */
package contract;

import jp.co.zenmetro.thealthcare.R;

/** Layout ids of the special contract (ZalleTix) screens. */
public final class SpecialContractLayouts {
  public static final int activityZalleTixProcedure = R.layout.activity_special_contract_procedure;
  public static final int activityZalleTixStatus = R.layout.activity_special_contract_status;
  public static final int fragmentZalleTixProcedure = R.layout.fragment_special_contract_procedure;
  public static final int fragmentZalleTixProcedureCompleted = R.layout.fragment_special_contract_procedure_completed;
  public static final int fragmentZalleTixStatus = R.layout.fragment_special_contract_status;

  private SpecialContractLayouts() {
  }
}
