/*
 * Abstract binding for the profile layout. It holds final references to sixteen views of text,
 * image and ConstraintLayout types and provides static inflate methods. The constructor takes the
 * views in a fixed parameter order and stores each into its matching field. The one-argument
 * inflate uses the default component and delegates to the two-argument one, which inflates
 * LayoutIds.profile unattached and casts the result.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import res.LayoutIds;

public abstract class ProfileBinding extends ViewDataBinding {

    public final TextView title;
    public final TextView subtitle;
    public final TextView value;
    public final ImageView avatar;
    public final ImageView badge;
    public final TextView name;
    public final ConstraintLayout card;
    public final TextView email;
    public final TextView phone;
    public final TextView address;
    public final ConstraintLayout panel;
    public final TextView bio;
    public final ImageView icon;
    public final TextView role;
    public final TextView status;
    public final TextView footer;

    /**
     * Parameter order is the contract with ProfileBindingImpl, which passes slots by position.
     * Reordering parameters without changing that call would misassign views or fail a cast.
     */
    protected ProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView title,
            TextView subtitle, TextView value, ImageView avatar, ImageView badge, TextView name,
            ConstraintLayout card, TextView email, TextView phone, TextView address, ConstraintLayout panel,
            TextView bio, ImageView icon, TextView role, TextView status, TextView footer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.subtitle = subtitle;
        this.value = value;
        this.avatar = avatar;
        this.badge = badge;
        this.name = name;
        this.card = card;
        this.email = email;
        this.phone = phone;
        this.address = address;
        this.panel = panel;
        this.bio = bio;
        this.icon = icon;
        this.role = role;
        this.status = status;
        this.footer = footer;
    }

    /**
     * Inflates with the default component, no parent and attachToParent false. The caller must
     * attach the returned root itself.
     */
    public static ProfileBinding inflate(LayoutInflater inflater) {
        return ProfileBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast holds only when the binding created for LayoutIds.profile is a ProfileBinding.
     */
    public static ProfileBinding inflate(LayoutInflater inflater, Object component) {
        return (ProfileBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.profile,
                null, false, component);
    }

}
