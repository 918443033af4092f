package app.ui;

import jp.sytatro.walk.template.core.presentation.ui.RequestBackgroundLocationDialogFragment;

/**
 * Injects the fields of RequestBackgroundLocationDialogFragment (fragment level).
 */
public interface DialogFragmentInjector {
    void inject(RequestBackgroundLocationDialogFragment fragment);
}
