/*
 * Holds typed references to the views of one layout so callers reach them without looking each one
 * up. A concrete subclass finds every view and passes it to the protected constructor, which
 * stores it in a public final field. The abstract class does no lookup or binding work of its own.
 * Rebind scheduling and the root view come from ViewDataBinding, and the fields never change after
 * construction.
 */
package app.databinding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;

public abstract class AnswerDetailBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Barrier places itself beside whichever of its referenced views reaches
   * farthest, and it draws nothing itself.
   */
  public final Barrier barrier;

  public final ImageView leadingImage;

  public final ImageView trailingImage;

  public final TextView titleText;

  public final TextView captionText;

  public final ImageView leadingIcon;

  public final ImageView trailingIcon;

  public final TextView labelText;

  public final ConstraintLayout contentLayout;

  public final TextView bodyText;

  public final ConstraintLayout footerLayout;

  public final ConstraintLayout actionLayout;

  public final TextView statusText;

  public final LinearLayout summaryLayout;

  public final ConstraintLayout detailLayout;

  public final TextView valueText;

  public final TextView hintText;

  public final ChipGroup firstChipGroup;

  public final FrameLayout frameContainer;

  public final ChipGroup secondChipGroup;

  public final TextView badgeText;

  public final TextView helperText;

  /**
   * Parameters come in the same order as the fields and are stored with no null check, so any view
   * the subclass could not find leaves a null field. The first three arguments go unchanged to
   * ViewDataBinding.
   */
  protected AnswerDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, ImageView leadingImage, ImageView trailingImage, TextView titleText,
      TextView captionText, ImageView leadingIcon, ImageView trailingIcon, TextView labelText,
      ConstraintLayout contentLayout, TextView bodyText, ConstraintLayout footerLayout,
      ConstraintLayout actionLayout, TextView statusText, LinearLayout summaryLayout,
      ConstraintLayout detailLayout, TextView valueText, TextView hintText,
      ChipGroup firstChipGroup, FrameLayout frameContainer, ChipGroup secondChipGroup,
      TextView badgeText, TextView helperText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.leadingImage = leadingImage;
    this.trailingImage = trailingImage;
    this.titleText = titleText;
    this.captionText = captionText;
    this.leadingIcon = leadingIcon;
    this.trailingIcon = trailingIcon;
    this.labelText = labelText;
    this.contentLayout = contentLayout;
    this.bodyText = bodyText;
    this.footerLayout = footerLayout;
    this.actionLayout = actionLayout;
    this.statusText = statusText;
    this.summaryLayout = summaryLayout;
    this.detailLayout = detailLayout;
    this.valueText = valueText;
    this.hintText = hintText;
    this.firstChipGroup = firstChipGroup;
    this.frameContainer = frameContainer;
    this.secondChipGroup = secondChipGroup;
    this.badgeText = badgeText;
    this.helperText = helperText;
  }
}
