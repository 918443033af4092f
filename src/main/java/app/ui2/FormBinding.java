/*
 * Holds the form layout's views as public final fields: eleven numbered labels, a primary label,
 * an input field, a spinner, two icons, a loading spinner and several containers. inflate passes
 * the library's default component to inflateWithComponent, which inflates LayoutIds.form and
 * returns the binding built over the new tree. Every field is set once in the protected
 * constructor.
 */
package app.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res2.LayoutIds;

public abstract class FormBinding extends ViewDataBinding {
    public final TextView primaryLabel;
    public final ConstraintLayout bottomPanel;
    public final FrameLayout contentFrame;
    public final ImageView iconCancel;
    public final ImageView infoButton;
    public final TextView labelEight;
    public final TextView labelEleven;
    public final TextView labelFive;
    public final TextView labelFour;
    public final TextView labelNine;
    public final TextView labelOne;
    public final TextView labelSeven;
    public final TextView labelSix;
    public final TextView labelTen;
    public final TextView labelThree;
    public final TextView labelTwo;
    public final LinearLayout passwordChecks;
    public final FrameLayout progressContainer;
    public final ContentLoadingProgressBar progressSpinner;
    public final AppCompatSpinner spinnerField;

    /**
     * The view parameters come in a fixed positional order, with primaryLabel first and
     * labelEleven last. The implementation's slot casts follow this order, so reordering either
     * side swaps views between fields without warning, or throws at the casts.
     */
    protected FormBinding(Object bindingComponent, View root, int localFieldCount, TextView primaryLabel, LinearLayout passwordChecks, TextView labelOne, TextView labelTwo, EditText inputField, TextView labelThree, AppCompatSpinner spinnerField, TextView labelFour, TextView labelFive, TextView labelSix, TextView labelSeven, TextView labelEight, ImageView infoButton, ImageView iconCancel, FrameLayout contentFrame, ConstraintLayout bottomPanel, FrameLayout progressContainer, TextView labelNine, TextView labelTen, ContentLoadingProgressBar progressSpinner, TextView labelEleven) {
        super(bindingComponent, root, localFieldCount);
        this.primaryLabel = primaryLabel;
        this.passwordChecks = passwordChecks;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.inputField = inputField;
        this.labelThree = labelThree;
        this.spinnerField = spinnerField;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
        this.labelEight = labelEight;
        this.infoButton = infoButton;
        this.iconCancel = iconCancel;
        this.contentFrame = contentFrame;
        this.bottomPanel = bottomPanel;
        this.progressContainer = progressContainer;
        this.labelNine = labelNine;
        this.labelTen = labelTen;
        this.progressSpinner = progressSpinner;
        this.labelEleven = labelEleven;
    }
    /**
     * Declared after the constructor, but it is still a final field that the constructor assigns
     * like the rest.
     */
    public final EditText inputField;

    public static FormBinding inflate(LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FormBinding inflateWithComponent(LayoutInflater inflater, Object bindingComponent) {
        // attachToParent is false and the parent is null, so the returned root gets no layout
        // params from a parent and is not added to any hierarchy. The caller must place it.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.form, null, false, bindingComponent);
    }
}
