package stepcountmodule;

import jp.sytatro.walk.template.stepcount.StepCountChartFragment;

/** Injects the members of StepCountChartFragment (fragment level). */
public interface StepCountChartFragmentComponent {
    void injectChartFragment(StepCountChartFragment fragment);
}
