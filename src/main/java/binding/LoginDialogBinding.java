/*
 * Declares the login dialog binding, whose seven views are passed in by a subclass and exposed as
 * public fields. Two factories inflate the dialog layout. inflate delegates to
 * inflateWithComponent with the default binding component, so both paths reach the same
 * inflateInternal call.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.login.AuthorizationBindingIds;

/**
 * Binding of dialog_fragment_login: the sign-up / premium invitation with its two buttons.
 */
public abstract class LoginDialogBinding extends ViewDataBinding {
    /**
     * Unlike the neighbouring bindings, these fields carry no nullness annotations. The subclass
     * sets each one from a slot of its mapped view array.
     */
    public final TextView titleText;

    public final TextView bodyText;

    public final View accountPlanView;

    public final View dividerView;

    public final View premiumPlanView;

    public final Button primaryButton;

    public final Button laterButton;

    protected LoginDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView titleText,
            TextView bodyText,
            View accountPlanView,
            View dividerView,
            View premiumPlanView,
            Button primaryButton,
            Button laterButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.accountPlanView = accountPlanView;
        this.dividerView = dividerView;
        this.premiumPlanView = premiumPlanView;
        this.primaryButton = primaryButton;
        this.laterButton = laterButton;
    }

    /**
     * Inflates with no parent and without attaching, so the caller adds the returned root itself.
     */
    public static LoginDialogBinding inflate(LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LoginDialogBinding inflateWithComponent(LayoutInflater inflater, Object component) {
        // The cast requires the dialog layout to be bound to a subtype of this class.
        return (LoginDialogBinding) inflateInternal(inflater, AuthorizationBindingIds.DIALOG_FRAGMENT_LOGIN, null, false, component);
    }
}
