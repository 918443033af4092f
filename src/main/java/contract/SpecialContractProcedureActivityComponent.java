package contract;

import jp.co.zenmetro.thealthcare.zalletix.ZalleTixProcedureActivity;

/** Injects the members of ZalleTixProcedureActivity (activity level). */
public interface SpecialContractProcedureActivityComponent {
  void inject(ZalleTixProcedureActivity x);
}
