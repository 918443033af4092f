package servicecomponents;

import jp.sytatro.walk.template.core.presentation.service.FitnessService;

/**
 * Injects the fields of FitnessService (service level).
 */
public interface FitnessServiceComponent {
    void inject(FitnessService service);
}
