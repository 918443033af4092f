/*
 * Hooks WebFragment, a WebViewFragment subclass, into Hilt. The first attach with a host creates a
 * component-aware ContextWrapper and records the get-context flag. It then checks that the host
 * activity matches any previous one and injects once through WebFragmentInjector. getContext and
 * onGetLayoutInflater return context built on that wrapper.
 */
package jp.sytatro.walk.template.webview;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import app.pelmeto.WebFragmentInjector;

public abstract class WebFragmentBase extends WebViewFragment {
    /**
     * Created the first time a host context is available and kept from then on.
     */
    private ContextWrapper componentContext36;
    private boolean hiltContextFlag3;
    private boolean injected87 = false;

    private void ensureComponentContext() {
        if (componentContext36 == null) {
            componentContext36
                    = FragmentComponentManager.createContextWrapper(super.getContext(),
                    this
            );
            // Holds the get-context setting read when the wrapper was made; it is false before
            // that.
            hiltContextFlag3 = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    protected void injectOnce() {
        if (!injected87) {
            // The flag goes up before injection, so both onAttach overloads and any later call
            // inject at most once.
            injected87 = true;
            final WebFragmentInjector _injector = ((WebFragmentInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent());
            final WebFragment fragment = (WebFragment) UnsafeCasts.unsafeCast(this);

            _injector.injectWebFragment(fragment);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        final ContextWrapper wrapper = componentContext36;

        // A null wrapper always passes; otherwise the wrapper must resolve to the activity now
        // attaching.
        Preconditions.checkState(
                wrapper == null
                        || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );

        ensureComponentContext();
        injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        injectOnce();
    }

    @Override
    public Context getContext() {
        // Example: before any attach, super.getContext() is null and the flag is false, so null is
        // returned without creating a wrapper.
        if (super.getContext() == null
                && !hiltContextFlag3) {
            return null;
        }
        ensureComponentContext();
        return componentContext36;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        final LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // The super inflater is cloned over a new component wrapper for views inflated by this
        // fragment.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(
                result, this
        ));
    }
}
