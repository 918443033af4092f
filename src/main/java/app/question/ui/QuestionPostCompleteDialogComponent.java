/*
 * Declares the hook that injects the members of a QuestionPostCompleteDialogFragment instance.
 */
package app.question.ui;

import jp.sytatro.walk.template.question.QuestionPostCompleteDialogFragment;

/**
 * Injects a QuestionPostCompleteDialogFragment (fragment level).
 */
public interface QuestionPostCompleteDialogComponent {
    void inject(QuestionPostCompleteDialogFragment fragment);
}
