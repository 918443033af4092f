package res;

import jp.sytatro.walk.template.account.BenefitCodeRegistrationFragment;

/** Injects the members of BenefitCodeRegistrationFragment (fragment level). */
public interface BenefitCodeRegistrationFragmentComponent {
  void inject(BenefitCodeRegistrationFragment x);
}
