/*
 * Injects WebViewFragment through WebViewModelInjector on top of MainBaseFragment. The first
 * attach with a host wraps that context once in a component-aware ContextWrapper, checks that a
 * later attach uses the same activity, and calls injectWebView a single time. getContext and the
 * layout inflater then supply that wrapper.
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
import app.pelmeto.WebViewModelInjector;

public abstract class WebHiltFragmentBase extends jp.sytatro.walk.template.core.presentation.ui.MainBaseFragment {
    /**
     * Built from super.getContext() on first need and then reused; never rebuilt.
     */
    private ContextWrapper componentContext34;
    private boolean hiltContextFlag;
    private boolean injected84 = false;

    private void ensureComponentContext() {
        if (componentContext34 == null) {
            componentContext34
                    = FragmentComponentManager.createContextWrapper(super.getContext(),
                    this
            );
            // Captured together with the wrapper and consulted by getContext when there is no host
            // context.
            hiltContextFlag = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    protected void injectOnce() {
        if (!injected84) {
            // Setting the flag first keeps injection to one run however often onAttach is called.
            injected84 = true;
            // The component is cast to WebViewModelInjector, and this is cast to WebViewFragment;
            // a concrete class of another type fails at run time.
            final WebViewModelInjector _injector = ((WebViewModelInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent());
            final WebViewFragment fragment = (WebViewFragment) UnsafeCasts.unsafeCast(this);

            _injector.injectWebView(fragment);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        final ContextWrapper wrapper = componentContext34;

        // The first attach passes with no wrapper; a later attach must come from the same activity
        // or the check fails.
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
        // With no host and the flag false, the result is null; with the flag true, the wrapper
        // made earlier is returned.
        if (super.getContext() == null
                && !hiltContextFlag) {
            return null;
        }
        ensureComponentContext();
        return componentContext34;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        final LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is rewrapped so inflated views see the fragment component rather than only
        // the host context.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(
                result, this
        ));
    }
}
