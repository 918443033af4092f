package bugreport;

import jp.sytatro.walk.template.bugreport.CheckInBugReportActivity;

/** Injects the members of CheckInBugReportActivity (activity level). */
public interface CheckInBugReportActivity_GeneratedInjector {
    void inject(CheckInBugReportActivity activity);
}
