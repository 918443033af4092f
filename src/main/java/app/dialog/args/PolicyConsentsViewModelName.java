package app.dialog.args;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public abstract class PolicyConsentsViewModelName implements Factory<String> {
  /**
   * This delegates to Preconditions.checkNotNullFromProvides with the fixed PolicyConsentsViewModelKey
   * class name.
   */
  public static String viewModelName() {
    return Preconditions.checkNotNullFromProvides(PolicyConsentsViewModelKey.className());
  }
}
