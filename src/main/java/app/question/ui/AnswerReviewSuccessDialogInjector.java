/*
 * Declares the one hook that injects the members of an AnswerReviewSuccessDialogFragment instance.
 */
package app.question.ui;

import jp.sytatro.walk.template.question.AnswerReviewSuccessDialogFragment;

/**
 * Injects a AnswerReviewSuccessDialogFragment (fragment level).
 */
public interface AnswerReviewSuccessDialogInjector {
    void inject(AnswerReviewSuccessDialogFragment fragment);
}
