package contract;

import jp.co.zenmetro.thealthcare.zalletix.ZalleTixProcedureCompletedFragment;

/** Injects the members of ZalleTixProcedureCompletedFragment (fragment level). */
public interface SpecialContractProcedureCompletedFragmentComponent {
  void inject(ZalleTixProcedureCompletedFragment x);
}
