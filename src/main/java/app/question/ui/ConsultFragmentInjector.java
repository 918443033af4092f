package app.question.ui;

import jp.sytatro.walk.template.question.QuestionConsultFragment;

/**
 * Injects a QuestionConsultFragment (fragment level).
 */
public interface ConsultFragmentInjector {
    void inject(QuestionConsultFragment fragment);
}
