/*
 * Holds final typed references to the views of the question detail layout: a barrier, images and
 * icons, text views, nested layouts and two ChipGroups. A subclass finds each view and hands it to
 * the protected constructor, which stores it once. No binding logic lives here; scheduling and the
 * root view come from ViewDataBinding. The fields are public so callers can reach the views
 * directly.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;

public abstract class QuestionDetailBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Barrier that moves to the edge of the farthest view it references and has
   * no visible content.
   */
  public final Barrier barrier;

  public final ImageView leadingImage;

  public final ImageView trailingImage;

  public final TextView headerText;

  public final ImageView leadingIcon;

  public final ImageView trailingIcon;

  public final TextView subtitleText;

  public final ConstraintLayout contentLayout;

  public final TextView bodyText;

  public final ConstraintLayout footerLayout;

  public final ConstraintLayout actionLayout;

  public final TextView captionText;

  public final LinearLayout summaryLayout;

  public final ConstraintLayout detailLayout;

  public final TextView labelText;

  public final TextView valueText;

  public final ChipGroup firstChipGroup;

  public final ChipGroup secondChipGroup;

  public final TextView statusText;

  /**
   * Each parameter goes into the field of the same name, in order. A null argument, meaning the
   * subclass found no such view, leaves that field null with no error.
   */
  protected QuestionDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, ImageView leadingImage, ImageView trailingImage, TextView headerText,
      ImageView leadingIcon, ImageView trailingIcon, TextView subtitleText,
      ConstraintLayout contentLayout, TextView bodyText, ConstraintLayout footerLayout,
      ConstraintLayout actionLayout, TextView captionText, LinearLayout summaryLayout,
      ConstraintLayout detailLayout, TextView labelText, TextView valueText,
      ChipGroup firstChipGroup, ChipGroup secondChipGroup, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.leadingImage = leadingImage;
    this.trailingImage = trailingImage;
    this.headerText = headerText;
    this.leadingIcon = leadingIcon;
    this.trailingIcon = trailingIcon;
    this.subtitleText = subtitleText;
    this.contentLayout = contentLayout;
    this.bodyText = bodyText;
    this.footerLayout = footerLayout;
    this.actionLayout = actionLayout;
    this.captionText = captionText;
    this.summaryLayout = summaryLayout;
    this.detailLayout = detailLayout;
    this.labelText = labelText;
    this.valueText = valueText;
    this.firstChipGroup = firstChipGroup;
    this.secondChipGroup = secondChipGroup;
    this.statusText = statusText;
  }
}
