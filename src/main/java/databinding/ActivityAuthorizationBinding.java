package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.login.AuthorizationBindingIds;

/**
 * Binding of activity_authorization, the screen behind the sign-in page.
 */
public abstract class ActivityAuthorizationBinding extends ViewDataBinding {
    protected ActivityAuthorizationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Inflates with no parent and without attaching, so the caller adds the returned root itself.
     */
    public static ActivityAuthorizationBinding inflate(LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAuthorizationBinding inflateWithComponent(LayoutInflater inflater, Object component) {
        return (ActivityAuthorizationBinding) inflateInternal(inflater, AuthorizationBindingIds.ACTIVITY_AUTHORIZATION, null, false, component);
    }
}
