package res;

import jp.sytatro.walk.template.account.PrimeActivity;

/** Injects the members of PrimeActivity (activity level). */
public interface PrimeActivityComponent {
  void inject(PrimeActivity x);
}
