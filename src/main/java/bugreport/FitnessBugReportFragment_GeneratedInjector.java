package bugreport;

import jp.sytatro.walk.template.bugreport.FitnessBugReportFragment;

/** Injects the members of FitnessBugReportFragment (fragment level). */
public interface FitnessBugReportFragment_GeneratedInjector {
    void inject(FitnessBugReportFragment fragment);
}
