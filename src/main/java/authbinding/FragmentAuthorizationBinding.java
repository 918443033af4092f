/*
 * The base binding of the authorization fragment's layout, which exposes no views. Both inflate
 * methods reach inflateInternal with the layout id from AuthorizationBindingIds, no parent and no
 * attaching; inflate passes the default component.
 */
package authbinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.login.AuthorizationBindingIds;

/**
 * Binding of fragment_authorization.
 */
public abstract class FragmentAuthorizationBinding extends ViewDataBinding {
    protected FragmentAuthorizationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Inflates with no parent and without attaching, so the caller adds the returned root itself.
     */
    public static FragmentAuthorizationBinding inflate(LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentAuthorizationBinding inflateWithComponent(LayoutInflater inflater, Object component) {
        // The cast throws ClassCastException if inflateInternal returns a binding of another class
        // for that layout id.
        return (FragmentAuthorizationBinding) inflateInternal(inflater, AuthorizationBindingIds.FRAGMENT_AUTHORIZATION, null, false, component);
    }
}
