package appmodule;

import jp.co.zenmetro.thealthcare.ui.AppActivity;

/**
 * Injects the members of an AppActivity.
 */
public interface AppActivity_GeneratedInjector {
  void onActivityReady(AppActivity activity);
}
