package dealsmodule;

import jp.co.zenmetro.thealthcare.specialdeals.SpecialDealsActivity;

/** Injects the members of SpecialDealsActivity (activity level). */
public interface ActivityInjector {
  void inject(SpecialDealsActivity x);
}
