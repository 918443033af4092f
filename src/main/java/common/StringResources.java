/*
 * Holds string resource ids as int constants that dialogs of several screens share.
 */
package common;

import jp.co.zenmetro.thealthcare.R;

/** Strings shared by dialogs of several screens. */
public final class StringResources {
    public static final int amazonGiftExchangeConfirmation = R.string.amazon_gift_exchange_confirmation;
    public static final int amazonGiftExchangeOk = R.string.amazon_gift_exchange_ok;
    /**
     * Points at the gift-exchange cancel text, not a general cancel string.
     */
    public static final int cancel = R.string.amazon_gift_exchange_cancel;
    public static final int ok = R.string.ok;

    private StringResources() {
    }
}
