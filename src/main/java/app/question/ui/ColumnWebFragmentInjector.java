package app.question.ui;

import jp.sytatro.walk.template.question.QuestionColumnWebFragment;

/**
 * Injects a QuestionColumnWebFragment (fragment level).
 */
public interface ColumnWebFragmentInjector {
    void inject(QuestionColumnWebFragment fragment);
}
