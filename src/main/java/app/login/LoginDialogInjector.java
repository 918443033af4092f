package app.login;

import jp.sytatro.walk.template.auth.LoginDialogFragment;

/**
 * Injects the members of a LoginDialogFragment.
 */
public interface LoginDialogInjector {
  void inject(LoginDialogFragment fragment);
}
