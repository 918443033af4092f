/*
 * Declares the 29 views of a full-screen form layout as public final fields and offers static
 * inflate methods that create the binding from that layout. The constructor only stores the views
 * a subclass passes in. Both inflate overloads route through ViewDataBinding.inflateInternal with
 * LayoutIds.fullScreenForm, and the resulting binding is cast back to this type. Callers reach the
 * views through the fields and the root through the inherited getRoot.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;

import app.question.ui.LayoutIds;

public abstract class FullScreenFormBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final ImageView closeIcon;

    /**
     * Despite its name, this is not the binding root: the concrete binding takes formRoot from
     * slot 9, while the root view sits in slot 0.
     */
    @NonNull
    public final ConstraintLayout formRoot;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ImageView clearIcon;

    @NonNull
    public final ChipGroup tagGroup;

    @NonNull
    public final TextView counterText;

    /**
     * Use show() and hide() on it, which delay visibility changes so a short load does not flash
     * the bar.
     */
    @NonNull
    public final ContentLoadingProgressBar progressBar;

    /**
     * A ConstraintLayout Barrier draws nothing itself; it positions other views against the edge
     * of the views it references.
     */
    @NonNull
    public final Barrier formBarrier;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final ImageView thumbImage;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView emailText;

    @NonNull
    public final ImageView removeIcon;

    @NonNull
    public final ChipGroup categoryGroup;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView noteText;

    /**
     * inputField is the form's only EditText, so reading its text gives what the user typed.
     */
    @NonNull
    public final EditText inputField;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final ConstraintLayout detailLayout;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final ImageView startIcon;

    @NonNull
    public final ImageView endIcon;

    @NonNull
    public final ImageView menuIcon;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final LinearLayout actionLayout;

    @NonNull
    public final TextView summaryText;

    /**
     * Arguments must come in the order declared here; the concrete binding casts each one from its
     * view slot before calling this.
     */
    protected FullScreenFormBinding(Object bindingComponent, View root, int localFieldCount, @NonNull ImageView backIcon, @NonNull ImageView closeIcon, @NonNull ConstraintLayout formRoot, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull ImageView clearIcon, @NonNull ChipGroup tagGroup, @NonNull TextView counterText, @NonNull ContentLoadingProgressBar progressBar, @NonNull Barrier formBarrier, @NonNull ImageView avatarImage, @NonNull ImageView thumbImage, @NonNull TextView nameText, @NonNull TextView emailText, @NonNull ImageView removeIcon, @NonNull ChipGroup categoryGroup, @NonNull TextView priceText, @NonNull TextView noteText, @NonNull EditText inputField, @NonNull TextView errorText, @NonNull ConstraintLayout detailLayout, @NonNull TextView detailText, @NonNull TextView timeText, @NonNull ImageView startIcon, @NonNull ImageView endIcon, @NonNull ImageView menuIcon, @NonNull ConstraintLayout footerLayout, @NonNull LinearLayout actionLayout, @NonNull TextView summaryText) {
        super(bindingComponent, root, localFieldCount);
        this.backIcon = backIcon;
        this.closeIcon = closeIcon;
        this.formRoot = formRoot;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.clearIcon = clearIcon;
        this.tagGroup = tagGroup;
        this.counterText = counterText;
        this.progressBar = progressBar;
        this.formBarrier = formBarrier;
        this.avatarImage = avatarImage;
        this.thumbImage = thumbImage;
        this.nameText = nameText;
        this.emailText = emailText;
        this.removeIcon = removeIcon;
        this.categoryGroup = categoryGroup;
        this.priceText = priceText;
        this.noteText = noteText;
        this.inputField = inputField;
        this.errorText = errorText;
        this.detailLayout = detailLayout;
        this.detailText = detailText;
        this.timeText = timeText;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.menuIcon = menuIcon;
        this.footerLayout = footerLayout;
        this.actionLayout = actionLayout;
        this.summaryText = summaryText;
    }

    /**
     * getDefaultComponent returns whatever was set with DataBindingUtil.setDefaultComponent, which
     * may be null.
     */
    @NonNull
    public static FullScreenFormBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default binding component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FullScreenFormBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
            // A null parent with attachToParent false means the root is inflated detached and
            // without parent layout params, so the caller must add getRoot to a container itself.
            // The cast throws ClassCastException if the created binding is not a
            // FullScreenFormBinding.
            return (FullScreenFormBinding) inflateInternal(
                inflater,
                LayoutIds.fullScreenForm,
                null,
                false,
                bindingComponent
            );
        }
}
