package contract;

import jp.co.zenmetro.thealthcare.zalletix.ZalleTixStatusActivity;

/** Injects the members of ZalleTixStatusActivity (activity level). */
public interface SpecialContractStatusActivityComponent {
  void inject(ZalleTixStatusActivity x);
}
