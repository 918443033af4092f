package generated;

import jp.co.zenmetro.thealthcare.R;

/** Text colours of the exchange button, enabled and disabled. */
public final class TextColors {
    public static final int enabled = R.color.amazon_gift_exchange_button_text_enabled;
    public static final int disabled = R.color.amazon_gift_exchange_button_text_disabled;

    private TextColors() {
    }
}
