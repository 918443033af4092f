package bugreport;

import jp.sytatro.walk.template.bugreport.CheckInBugReportFragment;

/** Injects the members of CheckInBugReportFragment (fragment level). */
public interface CheckInBugReportFragment_GeneratedInjector {
    void inject(CheckInBugReportFragment fragment);
}
