/*
 * Declares one void callback that receives a DeepLinkActivity; implementers decide what is set on
 * it.
 */
package app.dialog.args;

import jp.sytatro.walk.template.launcher.DeepLinkActivity;

public interface DeepLinkActivityInjector {
  void inject(DeepLinkActivity activity);
}
