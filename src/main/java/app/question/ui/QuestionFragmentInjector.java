package app.question.ui;

import jp.sytatro.walk.template.question.QuestionFragment;

/**
 * Injects a QuestionFragment (fragment level).
 */
public interface QuestionFragmentInjector {
    void inject(QuestionFragment fragment);
}
