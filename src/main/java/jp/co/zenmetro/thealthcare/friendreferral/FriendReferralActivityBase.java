/*
 * Injects the friend referral activity's Hilt dependencies as soon as the activity's context
 * becomes available. The constructor registers a context-available listener that calls
 * onContextReady. An injected flag then keeps the inject call to one run per instance.
 */
package jp.co.zenmetro.thealthcare.friendreferral;

import android.content.Context;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import jp.sytatro.walk.template.core.presentation.ui.AnalyticsActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import referral.FriendReferralActivityComponent;

public abstract class FriendReferralActivityBase extends AnalyticsActivity {
    private boolean injected = false;

    /**
     * Package-private, so only subclasses in this package can extend it.
     */
    FriendReferralActivityBase() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                FriendReferralActivityBase.this.onContextReady();
            }
        });
    }

    // Injects the activity's dependencies once, when its context first becomes available.
    @Override
    protected void onContextReady() {
        if (!this.injected) {
            // The flag is set before inject, so a repeated callback skips injection. The casts
            // need this object to implement GeneratedComponentManager and be a
            // FriendReferralActivity, or a ClassCastException is thrown.
            this.injected = true;
            ((FriendReferralActivityComponent) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((FriendReferralActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
