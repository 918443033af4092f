/*
 * Injects the contract procedure activity's Hilt dependencies as soon as its context becomes
 * available. The constructor registers a context-available listener that calls onContextReady. The
 * injected flag keeps the inject call through SpecialContractProcedureActivityComponent to one run
 * per instance.
 */
package jp.co.zenmetro.thealthcare.zalletix;

import android.content.Context;

import contract.SpecialContractProcedureActivityComponent;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import jp.sytatro.walk.template.core.presentation.ui.AnalyticsActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class ZalleTixProcedureActivityBase extends AnalyticsActivity {
    private boolean injected = false;

    /**
     * Package-private, so only subclasses in this package can extend it.
     */
    ZalleTixProcedureActivityBase() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                ZalleTixProcedureActivityBase.this.onContextReady();
            }
        });
    }

    // Injects the activity's dependencies once, when its context first becomes available.
    @Override
    protected void onContextReady() {
        if (!this.injected) {
            // The flag is set before inject, so a repeated callback skips injection. The casts
            // need this object to implement GeneratedComponentManager and be a
            // ZalleTixProcedureActivity, or a ClassCastException is thrown.
            this.injected = true;
            ((SpecialContractProcedureActivityComponent) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((ZalleTixProcedureActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
