package components;

import jp.sytatro.walk.template.core.presentation.ui.DatePickerDialogFragment;

/**
 * Injects the fields of DatePickerDialogFragment (fragment level).
 */
public interface DatePickerComponent {
    void inject(DatePickerDialogFragment fragment);
}
