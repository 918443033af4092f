/*
 * Declares the editor layout's binding as a set of public final view references: labels, icons, an
 * input field, six constraint panels, an info row and a frame. The protected constructor assigns
 * each field once, so a subclass must resolve and supply every view when it is constructed. After
 * that the references never change for the life of the binding.
 */
package app.ui2;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class EditorBinding extends ViewDataBinding {
    public final TextView primaryLabel;
    public final FrameLayout frameRoot;
    public final ImageView iconImage;
    public final ImageView iconOne;
    public final ImageView iconThree;
    public final ImageView iconTwo;
    public final TextView labelFive;
    public final TextView labelFour;
    public final TextView labelOne;
    public final TextView labelSix;
    public final TextView labelThree;
    public final TextView labelTwo;
    public final LinearLayout infoRow;
    public final EditText inputField;
    public final ConstraintLayout panelFive;
    public final ConstraintLayout panelFour;
    public final ConstraintLayout panelOne;
    public final ConstraintLayout panelSix;
    public final ConstraintLayout panelThree;
    public final ConstraintLayout panelTwo;
    public final ConstraintLayout rootLayout;

    /**
     * Takes twenty-one views in a positional order unrelated to the field declarations. For
     * example, rootLayout is the fifth view argument and frameRoot the last. A caller that casts
     * by slot index, as the implementation does, must keep this order or fields receive the wrong
     * views.
     */
    protected EditorBinding(Object bindingComponent, View root, int localFieldCount, TextView primaryLabel, ImageView iconImage, TextView labelOne, TextView labelTwo, ConstraintLayout rootLayout, LinearLayout infoRow, TextView labelThree, TextView labelFour, EditText inputField, ImageView iconOne, ImageView iconTwo, ImageView iconThree, ConstraintLayout panelOne, ConstraintLayout panelTwo, ConstraintLayout panelThree, TextView labelFive, ConstraintLayout panelFour, TextView labelSix, ConstraintLayout panelFive, ConstraintLayout panelSix, FrameLayout frameRoot) {
        // localFieldCount tells the base class how many observed fields to track; the
        // implementation passes 0.
        super(bindingComponent, root, localFieldCount);
        this.primaryLabel = primaryLabel;
        this.iconImage = iconImage;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.rootLayout = rootLayout;
        this.infoRow = infoRow;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.inputField = inputField;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.panelOne = panelOne;
        this.panelTwo = panelTwo;
        this.panelThree = panelThree;
        this.labelFive = labelFive;
        this.panelFour = panelFour;
        this.labelSix = labelSix;
        this.panelFive = panelFive;
        this.panelSix = panelSix;
        this.frameRoot = frameRoot;
    }
}
