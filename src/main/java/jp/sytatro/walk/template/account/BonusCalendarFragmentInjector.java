/*
 * Stores the given assisted view model factory in the fragment's viewModelAssistedFactory field,
 * with no checks, so null is stored as null.
 */
package jp.sytatro.walk.template.account;

public abstract class BonusCalendarFragmentInjector {
  public static void injectListener(
      BonusCalendarFragment bonusCalendarFragment,
      BonusCalendarViewModel.AssistedFactory viewModelAssistedFactory) {
    bonusCalendarFragment.viewModelAssistedFactory = viewModelAssistedFactory;
  }
}
