package components;

import jp.sytatro.walk.template.core.presentation.ui.BillingFragment;

/**
 * Injects the fields of BillingFragment (fragment level).
 */
public interface BillingComponent {
    void inject(BillingFragment fragment);
}
