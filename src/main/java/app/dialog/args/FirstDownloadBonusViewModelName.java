package app.dialog.args;

import om.b_2;

import rm.a_2;

public abstract class FirstDownloadBonusViewModelName implements a_2 {
  /**
   * This delegates to b_2.d with the fixed FirstDownloadBonusViewModelKey class name.
   */
  public static String viewModelName() {
    return b_2.d(FirstDownloadBonusViewModelKey.className());
  }
}
