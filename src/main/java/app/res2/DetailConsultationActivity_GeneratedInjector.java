/*
 * Declares the hook that injects the members of a FirstCallDetailConsultationActivity at activity
 * level.
 */
package app.res2;

import jp.sytatro.walk.template.firstcall.FirstCallDetailConsultationActivity;

/**
 * Injects a FirstCallDetailConsultationActivity (activity level).
 */
public interface DetailConsultationActivity_GeneratedInjector {
    void injectFirstCallDetailConsultationActivity(FirstCallDetailConsultationActivity activity);
}
