/*
 * Declares the contract for injecting dependencies into a WebFragment instance.
 */
package app.pelmeto;

import jp.sytatro.walk.template.webview.WebFragment;

public interface WebFragmentInjector {
    void injectWebFragment(WebFragment target);
}
