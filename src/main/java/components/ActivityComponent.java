package components;

import jp.sytatro.walk.template.core.presentation.ui.BindingDialogFragment;

/**
 * Injects the fields of BindingDialogFragment (fragment level).
 */
public interface ActivityComponent {
    void inject(BindingDialogFragment fragment);
}
