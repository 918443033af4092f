package aq;

import jp.sytatro.walk.template.mypage.InquiryFragment;

/** Injects the members of InquiryFragment (fragment level). */
public interface InquiryFragmentComponent {
  void injectInquiryFragment(InquiryFragment x);
}
