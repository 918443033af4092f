// Stand-in for Play Billing (see BillingClient). Only the members the project calls. The store
// stand-in holds no purchase, so nothing here makes one.
package com.android.billingclient.api;

/** A purchase as the store signs it: its JSON, that JSON's signature, and its state. */
public final class Purchase {

    public @interface PurchaseState {
        int PURCHASED = 1;
    }

    private final String originalJson;
    private final String signature;
    private final int purchaseState;
    private final boolean acknowledged;

    Purchase(String originalJson, String signature, int purchaseState, boolean acknowledged) {
        this.originalJson = originalJson;
        this.signature = signature;
        this.purchaseState = purchaseState;
        this.acknowledged = acknowledged;
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSignature() {
        return signature;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }
}
