package res;

import jp.sytatro.walk.template.account.BenefitCodeRegistrationActivity;

/** Injects the members of BenefitCodeRegistrationActivity (activity level). */
public interface BenefitCodeRegistrationActivityComponent {
  void inject(BenefitCodeRegistrationActivity x);
}
