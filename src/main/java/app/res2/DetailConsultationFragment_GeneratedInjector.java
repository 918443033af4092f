/*
 * Declares the hook that injects the members of a FirstCallDetailConsultationFragment at fragment
 * level.
 */
package app.res2;

import jp.sytatro.walk.template.firstcall.FirstCallDetailConsultationFragment;

/**
 * Injects a FirstCallDetailConsultationFragment (fragment level).
 */
public interface DetailConsultationFragment_GeneratedInjector {
    void injectFirstCallDetailConsultationFragment(FirstCallDetailConsultationFragment fragment);
}
