/*
 * Declares the typed view references of the prime register layout and the static methods that
 * inflate it. A concrete subclass finds the views, casts them and passes them through the long
 * constructor. The constructor stores each one in a public final field, so callers reach views
 * directly without lookups. Two of the fields are nested bindings for included layouts rather than
 * plain views. The inflate methods build a detached view tree and return whichever binding the
 * library associates with that layout, cast to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutIds;

public abstract class PrimeRegisterBinding extends ViewDataBinding {

    /**
     * Binding of an included layout; the views inside it are reached through this object, not
     * through fields of this class.
     */
    public final AbstractTwoTextBinding firstRegisterButton;

    public final ImageView leftIcon;

    public final ImageView rightIcon;

    public final TextView titleText;

    public final ImageView topIcon;

    public final TextView subtitleText;

    public final ImageView bottomIcon;

    public final TextView valueText;

    /**
     * A ConstraintLayout found inside the tree by its id, which is not necessarily the view
     * returned by getRoot.
     */
    public final ConstraintLayout rootLayout;

    public final TextView labelText;

    public final TextView captionText;

    public final ImageView badgeIcon;

    public final TextView hintText;

    public final TextView footerText;

    public final ContentLoadingProgressBar progressBar;

    public final TextView actionText;

    public final ImageView closeIcon;

    public final AbstractTwoTextBinding secondRegisterButton;

    public final TextView detailText;

    public final TextView summaryText;

    public final ImageView arrowIcon;

    /**
     * localFieldCount is the number of observable fields the base class reserves listeners for.
     * The view arguments arrive in the same order as the fields, so a subclass must pass each cast
     * view in its matching position.
     */
    protected PrimeRegisterBinding(Object bindingComponent, View root, int localFieldCount, AbstractTwoTextBinding buttonRegister1, ImageView leftIcon, ImageView rightIcon, TextView titleText, ImageView topIcon, TextView subtitleText, ImageView bottomIcon, TextView valueText, ConstraintLayout rootLayout, TextView labelText, TextView captionText, ImageView badgeIcon, TextView hintText, TextView footerText, ContentLoadingProgressBar progressBar, TextView actionText, ImageView closeIcon, AbstractTwoTextBinding buttonRegister2, TextView detailText, TextView summaryText, ImageView arrowIcon) {
        super(bindingComponent, root, localFieldCount);
        this.firstRegisterButton = buttonRegister1;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.titleText = titleText;
        this.topIcon = topIcon;
        this.subtitleText = subtitleText;
        this.bottomIcon = bottomIcon;
        this.valueText = valueText;
        this.rootLayout = rootLayout;
        this.labelText = labelText;
        this.captionText = captionText;
        this.badgeIcon = badgeIcon;
        this.hintText = hintText;
        this.footerText = footerText;
        this.progressBar = progressBar;
        this.actionText = actionText;
        this.closeIcon = closeIcon;
        this.secondRegisterButton = buttonRegister2;
        this.detailText = detailText;
        this.summaryText = summaryText;
        this.arrowIcon = arrowIcon;
    }

    /**
     * Delegates with the default binding component.
     */
    public static PrimeRegisterBinding inflate(LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, so the root's layout attributes are not
     * resolved against a parent. The cast throws ClassCastException if the layout maps to a
     * binding that does not extend this class.
     */
    public static PrimeRegisterBinding inflateWithComponent(LayoutInflater inflater, Object bindingComponent) {
        return (PrimeRegisterBinding) inflateInternal(inflater,
                LayoutIds.prime_register_layout,
                null, false, bindingComponent);
    }
}
