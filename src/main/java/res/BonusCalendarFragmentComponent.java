package res;

import jp.sytatro.walk.template.account.BonusCalendarFragment;

/** Injects the members of BonusCalendarFragment (fragment level). */
public interface BonusCalendarFragmentComponent {
  void inject(BonusCalendarFragment x);
}
