package aq;

import jp.sytatro.walk.template.mypage.UnsubscribeFragment;

/** Injects the members of UnsubscribeFragment (fragment level). */
public interface UnsubscribeFragmentComponent {
  void injectUnsubscribeFragment(UnsubscribeFragment x);
}
