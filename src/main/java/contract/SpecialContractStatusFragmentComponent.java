package contract;

import jp.co.zenmetro.thealthcare.zalletix.ZalleTixStatusFragment;

/** Injects the members of ZalleTixStatusFragment (fragment level). */
public interface SpecialContractStatusFragmentComponent {
  void inject(ZalleTixStatusFragment x);
}
