package dealsmodule;

import jp.co.zenmetro.thealthcare.specialdeals.SpecialDealsFragment;

/** Injects the members of SpecialDealsFragment (fragment level). */
public interface FragmentInjector {
  void inject(SpecialDealsFragment x);
}
