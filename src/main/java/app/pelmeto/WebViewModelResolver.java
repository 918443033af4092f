package app.pelmeto;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public abstract class WebViewModelResolver implements Factory<String> {

  /**
   * The name is a string literal, so checkNotNullFromProvides always receives a non-null value here.
   */
  public static String getWebViewModelClass() {
    return (String) Preconditions.checkNotNullFromProvides(WebViewModelName.getWebViewModelClassName());
  }
}
