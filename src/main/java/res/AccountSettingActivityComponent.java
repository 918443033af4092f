package res;

import jp.sytatro.walk.template.account.AccountSettingActivity;

/** Injects the members of AccountSettingActivity (activity level). */
public interface AccountSettingActivityComponent {
  void inject(AccountSettingActivity x);
}
