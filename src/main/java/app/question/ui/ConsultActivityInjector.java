package app.question.ui;

import jp.sytatro.walk.template.question.QuestionConsultActivity;

/**
 * Injects a QuestionConsultActivity (activity level).
 */
public interface ConsultActivityInjector {
    void inject(QuestionConsultActivity activity);
}
