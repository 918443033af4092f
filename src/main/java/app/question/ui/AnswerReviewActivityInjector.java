package app.question.ui;

import jp.sytatro.walk.template.question.QuestionAnswerReviewActivity;

/**
 * Injects a QuestionAnswerReviewActivity (activity level).
 */
public interface AnswerReviewActivityInjector {
    void inject(QuestionAnswerReviewActivity activity);
}
