package app.question.ui;

import jp.sytatro.walk.template.question.QuestionColumnWebActivity;

/**
 * Injects a QuestionColumnWebActivity (activity level).
 */
public interface ColumnWebActivityInjector {
    void inject(QuestionColumnWebActivity activity);
}
