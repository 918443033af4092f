package app.pelmeto;

import provider.ClassNameProvider;

import lookup.ClassLookup;

public abstract class WebViewModelResolver implements ClassNameProvider {

  /**
   * The name is a string literal, so checkNotNull always receives a non-null value here.
   */
  public static String getWebViewModelClass() {
    return (String) ClassLookup.checkNotNull(WebViewModelName.getWebViewModelClassName());
  }
}
