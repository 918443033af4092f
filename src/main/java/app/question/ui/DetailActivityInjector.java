package app.question.ui;

import jp.sytatro.walk.template.question.QuestionDetailActivity;

/**
 * Injects a QuestionDetailActivity (activity level).
 */
public interface DetailActivityInjector {
    void inject(QuestionDetailActivity activity);
}
