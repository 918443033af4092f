package res;

import jp.sytatro.walk.template.account.AccountSettingFragment;

/** Injects the members of AccountSettingFragment (fragment level). */
public interface AccountSettingFragmentComponent {
  void inject(AccountSettingFragment x);
}
