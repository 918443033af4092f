/*
 * Declares the hook that injects the members of a FirstCallConsultationHistoryActivity at activity
 * level.
 */
package app.res2;

import jp.sytatro.walk.template.firstcall.FirstCallConsultationHistoryActivity;

/**
 * Injects a FirstCallConsultationHistoryActivity (activity level).
 */
public interface ConsultationHistoryActivity_GeneratedInjector {
    void injectFirstCallConsultationHistoryActivity(FirstCallConsultationHistoryActivity activity);
}
