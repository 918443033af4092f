/*
 * Gives typed access to the three buttons of the background-location request dialog after
 * inflation: confirm, cancel and later. A subclass passes the found buttons to the protected
 * constructor, and both static inflate methods build an instance through
 * ViewDataBinding.inflateInternal with LayoutIds.BACKGROUND_LOCATION_DIALOG.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.nav.action.LayoutIds;

/**
 * Binding of the background-location request dialog
 * (dialog_fragment_request_background_location_ui) and its three buttons.
 */
public abstract class RequestBackgroundLocationBinding extends ViewDataBinding {
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final Button laterButton;

    protected RequestBackgroundLocationBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button confirmButton, Button cancelButton, Button laterButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.laterButton = laterButton;
    }

    @NonNull
    public static RequestBackgroundLocationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RequestBackgroundLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The explicit type argument lets inflateInternal return this type with no cast; with no
        // parent and attach false the dialog root stays detached until the caller places it.
        return ViewDataBinding.<RequestBackgroundLocationBinding>inflateInternal(inflater, LayoutIds.BACKGROUND_LOCATION_DIALOG, (ViewGroup) null, false, component);
    }
}
