package app.question.ui;

import jp.sytatro.walk.template.question.QuestionHistoryActivity;

/**
 * Injects a QuestionHistoryActivity (activity level).
 */
public interface QuestionHistoryComponent {
    void inject(QuestionHistoryActivity activity);
}
