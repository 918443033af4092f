package app.dialog.args;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public abstract class SplashViewModelName implements Factory<String> {
  /**
   * This delegates to Preconditions.checkNotNullFromProvides with the fixed SplashViewModelKey
   * class name.
   */
  public static String viewModelName() {
    return Preconditions.checkNotNullFromProvides(SplashViewModelKey.className());
  }
}
