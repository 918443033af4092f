/*
 * Holds the two images, the description text and the two buttons of the layout at
 * LayoutIds.ACQUIRED_MILE_DIALOG, plus the AcquiredMileDialogType value. setAcquiredMileDialogType
 * is abstract, so writing mAcquiredMileDialogType is left to a subclass; until a type is set the
 * getter returns null. Both inflate overloads end in inflateInternal, and the three-argument one
 * fills in the default component.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.nav.action.LayoutIds;
import jp.sytatro.walk.template.core.domain.value.AcquiredMileDialogType;

/**
 * Binding of the acquired-mile dialog (dialog_fragment_acquired_mile): the bonus image, its icon,
 * the description and the two buttons. The dialog type decides whether the description shows.
 */
public abstract class DialogBinding extends ViewDataBinding {
    @NonNull
    public final ImageView mileImage;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView description;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final Button closeButton;

    /**
     * Protected so a concrete binding can store the type its setter receives; nothing in this
     * class assigns it.
     */
    @Nullable
    protected AcquiredMileDialogType mAcquiredMileDialogType;

    /**
     * Two ImageViews and two Buttons share types, so their argument order alone decides which
     * field gets which view.
     */
    protected DialogBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView mileImage, ImageView iconImage, TextView description, Button confirmButton
            , Button closeButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mileImage = mileImage;
        this.iconImage = iconImage;
        this.description = description;
        this.confirmButton = confirmButton;
        this.closeButton = closeButton;
    }

    /**
     * Abstract here; getAcquiredMileDialogType reads back only what an implementation stores in
     * mAcquiredMileDialogType.
     */
    public abstract void setAcquiredMileDialogType(@Nullable AcquiredMileDialogType acquiredMileDialogType);

    @Nullable
    public AcquiredMileDialogType getAcquiredMileDialogType() {
        return mAcquiredMileDialogType;
    }

    @NonNull
    public static DialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * root supplies the layout params, and with attachToRoot true the dialog content is also added
     * to it.
     */
    @NonNull
    public static DialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogBinding>inflateInternal(inflater, LayoutIds.ACQUIRED_MILE_DIALOG, root, attachToRoot, component);
    }
}
