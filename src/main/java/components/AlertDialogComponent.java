package components;

import jp.sytatro.walk.template.core.presentation.ui.AlertDialogFragment;

/**
 * Injects the fields of AlertDialogFragment (fragment level).
 */
public interface AlertDialogComponent {
    void inject(AlertDialogFragment fragment);
}
