package res;

import jp.sytatro.walk.template.account.BonusMonthCalendarFragment;

/** Injects the members of BonusMonthCalendarFragment (fragment level). */
public interface BonusMonthCalendarFragmentComponent {
  void inject(BonusMonthCalendarFragment x);
}
