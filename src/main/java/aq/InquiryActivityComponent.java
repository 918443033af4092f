package aq;

import jp.sytatro.walk.template.mypage.InquiryActivity;

/** Injects the members of InquiryActivity (activity level). */
public interface InquiryActivityComponent {
  void injectInquiryActivity(InquiryActivity x);
}
