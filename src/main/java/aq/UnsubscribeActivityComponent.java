package aq;

import jp.sytatro.walk.template.mypage.UnsubscribeActivity;

/** Injects the members of UnsubscribeActivity (activity level). */
public interface UnsubscribeActivityComponent {
  void injectUnsubscribeActivity(UnsubscribeActivity x);
}
