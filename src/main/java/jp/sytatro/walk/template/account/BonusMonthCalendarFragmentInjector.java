/*
 * Writes the given assisted view model factory into the bonus month calendar fragment's
 * viewModelAssistedFactory field, unchecked, so a null factory is stored as null.
 */
package jp.sytatro.walk.template.account;

public abstract class BonusMonthCalendarFragmentInjector {
  public static void injectListener(
      BonusMonthCalendarFragment bonusMonthCalendarFragment,
      BonusMonthCalendarViewModel.AssistedFactory viewModelAssistedFactory) {
    bonusMonthCalendarFragment.viewModelAssistedFactory = viewModelAssistedFactory;
  }
}
