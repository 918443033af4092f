/*
 * Makes an AppCompatDialogFragment its own Hilt component holder and injects an
 * AnswerReviewSuccessDialogFragment from that component on attach. The FragmentComponentManager is
 * created lazily on the first generatedComponent call. Attach then builds the context wrapper once
 * and injects once, and getContext, the layout inflater and the default ViewModel factory all
 * route through Hilt.
 */
package jp.sytatro.walk.template.question;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import app.hilt.viewmodel.ViewModelFactories;
import app.question.ui.AnswerReviewSuccessDialogInjector;

public abstract class HiltFragmentBase extends androidx.appcompat.app.AppCompatDialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that the double-checked lock in getComponentManager publishes a fully built
     * manager to other threads.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private ContextWrapper componentContext;
    private boolean hasHiltContext;
    private boolean injected = false;

    HiltFragmentBase() {}

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            // The second null check inside the lock stops two threads that both saw null from
            // creating two managers.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Subclasses may override this to supply another manager; getComponentManager calls it at most
     * once per instance.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this );
    }

    private void ensureContextWrapper() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.getFragmentViewModelFactory(
                this , super.getDefaultViewModelProviderFactory());
    }

    protected void injectIfNeeded() {
        // This uses the class's own generatedComponent, so no cast to GeneratedComponentManager is
        // needed. The flag is set first, so later attaches and the second onAttach overload skip
        // injection.
        if (!injected) {
            injected = true;
            ((AnswerReviewSuccessDialogInjector) generatedComponent()).inject(
                    (AnswerReviewSuccessDialogFragment) UnsafeCasts.unsafeCast(this ));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // On first attach the wrapper is null and the check passes; a later attach must come from
        // the same activity.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");

        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public Context getContext() {
        // After detach the plain context is null; the wrapper is still returned only when the flag
        // read on attach is true.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        ensureContextWrapper();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this ));
    }
}
