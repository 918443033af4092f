package auth;

import jp.sytatro.walk.template.auth.AuthorizationActivity;

/**
 * Injects the members of an AuthorizationActivity.
 */
public interface AuthorizationActivity_GeneratedInjector {
  void inject(AuthorizationActivity activity);
}
