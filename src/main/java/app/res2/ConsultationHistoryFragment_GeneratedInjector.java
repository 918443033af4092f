/*
 * Declares the hook that injects the members of a FirstCallConsultationHistoryFragment at fragment
 * level.
 */
package app.res2;

import jp.sytatro.walk.template.firstcall.FirstCallConsultationHistoryFragment;

/**
 * Injects a FirstCallConsultationHistoryFragment (fragment level).
 */
public interface ConsultationHistoryFragment_GeneratedInjector {
    void injectFirstCallConsultationHistoryFragment(FirstCallConsultationHistoryFragment fragment);
}
