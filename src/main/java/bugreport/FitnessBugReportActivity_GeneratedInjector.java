package bugreport;

import jp.sytatro.walk.template.bugreport.FitnessBugReportActivity;

/** Injects the members of FitnessBugReportActivity (activity level). */
public interface FitnessBugReportActivity_GeneratedInjector {
    void inject(FitnessBugReportActivity activity);
}
