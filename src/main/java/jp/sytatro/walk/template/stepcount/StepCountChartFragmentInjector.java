/*
 * Sets the assisted view-model factory on a StepCountChartFragment by writing its field directly.
 */
package jp.sytatro.walk.template.stepcount;

public abstract class StepCountChartFragmentInjector {

    public static void injectChartListener(StepCountChartFragment fragment, StepCountChartViewModel.AssistedFactory viewModelAssistedFactory) {
        fragment.viewModelAssistedFactory = viewModelAssistedFactory;
    }
}
