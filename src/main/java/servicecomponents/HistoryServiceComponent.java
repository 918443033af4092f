package servicecomponents;

import jp.sytatro.walk.template.core.presentation.service.HistoryDataDownloadService;

/**
 * Injects the fields of HistoryDataDownloadService (service level).
 */
public interface HistoryServiceComponent {
    void inject(HistoryDataDownloadService service);
}
