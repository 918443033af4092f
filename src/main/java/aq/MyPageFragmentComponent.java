package aq;

import jp.sytatro.walk.template.mypage.MyPageFragment;

/** Injects the members of MyPageFragment (fragment level). */
public interface MyPageFragmentComponent {
  void injectMyPageFragment(MyPageFragment x);
}
