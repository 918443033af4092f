// Stand-in for Play Billing (see BillingClient). Only the members the project calls.
package com.android.billingclient.api;

/** A store's answer. */
public final class BillingResult {
    private final int responseCode;

    BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
