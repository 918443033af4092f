package stepcountmodule;

import jp.sytatro.walk.template.stepcount.StepCountHistoryFragment;

/** Injects the members of StepCountHistoryFragment (fragment level). */
public interface StepCountHistoryFragmentComponent {
    void injectHistoryFragment(StepCountHistoryFragment fragment);
}
