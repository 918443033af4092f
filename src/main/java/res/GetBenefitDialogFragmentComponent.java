package res;

import jp.sytatro.walk.template.account.GetBenefitDialogFragment;

/** Injects the members of GetBenefitDialogFragment (fragment level). */
public interface GetBenefitDialogFragmentComponent {
  void inject(GetBenefitDialogFragment x);
}
