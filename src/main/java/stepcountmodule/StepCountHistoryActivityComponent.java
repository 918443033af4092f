package stepcountmodule;

import jp.sytatro.walk.template.stepcount.StepCountHistoryActivity;

/** Injects the members of StepCountHistoryActivity (activity level). */
public interface StepCountHistoryActivityComponent {
    void injectActivity(StepCountHistoryActivity activity);
}
