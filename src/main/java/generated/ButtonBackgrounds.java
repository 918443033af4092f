package generated;

import jp.co.zenmetro.thealthcare.R;

/** Backgrounds of the exchange button, enabled and disabled. */
public final class ButtonBackgrounds {
    public static final int enabled = R.drawable.amazon_gift_exchange_button_enabled;
    public static final int disabled = R.drawable.amazon_gift_exchange_button_disabled;

    private ButtonBackgrounds() {
    }
}
