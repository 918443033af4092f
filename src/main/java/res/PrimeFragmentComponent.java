package res;

import jp.sytatro.walk.template.account.PrimeFragment;

/** Injects the members of PrimeFragment (fragment level). */
public interface PrimeFragmentComponent {
  void inject(PrimeFragment x);
}
