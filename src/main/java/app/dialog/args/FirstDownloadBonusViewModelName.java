package app.dialog.args;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public abstract class FirstDownloadBonusViewModelName implements Factory<String> {
  /**
   * This delegates to Preconditions.checkNotNullFromProvides with the fixed FirstDownloadBonusViewModelKey
   * class name.
   */
  public static String viewModelName() {
    return Preconditions.checkNotNullFromProvides(FirstDownloadBonusViewModelKey.className());
  }
}
