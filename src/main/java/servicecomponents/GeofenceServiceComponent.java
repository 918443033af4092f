package servicecomponents;

import jp.sytatro.walk.template.core.presentation.service.GeofenceTransitionsJobIntentService;

/**
 * Injects the fields of GeofenceTransitionsJobIntentService (service level).
 */
public interface GeofenceServiceComponent {
    void inject(GeofenceTransitionsJobIntentService service);
}
