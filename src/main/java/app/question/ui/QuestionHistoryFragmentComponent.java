package app.question.ui;

import jp.sytatro.walk.template.question.QuestionHistoryFragment;

/**
 * Injects a QuestionHistoryFragment (fragment level).
 */
public interface QuestionHistoryFragmentComponent {
    void inject(QuestionHistoryFragment fragment);
}
