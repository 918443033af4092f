package app.question.ui;

import jp.sytatro.walk.template.question.QuestionAnswerReviewFragment;

/**
 * Injects a QuestionAnswerReviewFragment (fragment level).
 */
public interface AnswerReviewFragmentInjector {
    void inject(QuestionAnswerReviewFragment fragment);
}
