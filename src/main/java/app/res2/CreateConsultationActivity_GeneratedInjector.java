/*
 * Declares the hook that injects the members of a FirstCallCreateConsultationActivity at activity
 * level.
 */
package app.res2;

import jp.sytatro.walk.template.firstcall.FirstCallCreateConsultationActivity;

/**
 * Injects a FirstCallCreateConsultationActivity (activity level).
 */
public interface CreateConsultationActivity_GeneratedInjector {
    void injectFirstCallCreateConsultationActivity(FirstCallCreateConsultationActivity activity);
}
