package app.question.ui;

import jp.sytatro.walk.template.question.QuestionDetailFragment;

/**
 * Injects a QuestionDetailFragment (fragment level).
 */
public interface DetailFragmentInjector {
    void inject(QuestionDetailFragment fragment);
}
