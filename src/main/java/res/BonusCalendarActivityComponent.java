package res;

import jp.sytatro.walk.template.account.BonusCalendarActivity;

/** Injects the members of BonusCalendarActivity (activity level). */
public interface BonusCalendarActivityComponent {
  void inject(BonusCalendarActivity x);
}
