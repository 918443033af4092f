package app.res;

import jp.sytatro.walk.template.account.UserConsentDialogFragment;

/** Injects the members of UserConsentDialogFragment (fragment level). */
public interface UserConsentInjector {
  void inject(UserConsentDialogFragment x);
}
