package contract;

import jp.co.zenmetro.thealthcare.zalletix.ZalleTixProcedureFragment;

/** Injects the members of ZalleTixProcedureFragment (fragment level). */
public interface SpecialContractProcedureFragmentComponent {
  void inject(ZalleTixProcedureFragment x);
}
