/*
 * Declares the hook that injects the members of a FirstCallCreateConsultationFragment at fragment
 * level.
 */
package app.res2;

import jp.sytatro.walk.template.firstcall.FirstCallCreateConsultationFragment;

/**
 * Injects a FirstCallCreateConsultationFragment (fragment level).
 */
public interface CreateConsultationFragment_GeneratedInjector {
    void injectFirstCallCreateConsultationFragment(FirstCallCreateConsultationFragment fragment);
}
