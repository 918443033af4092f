/*
 * Declares typed view references for a layout that has a barrier, images, text views, an action
 * icon and a ChipGroup. A subclass supplies every view through the protected constructor. Each
 * view is stored in a public final field and never reassigned afterward.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;

public abstract class ChipSummaryBinding extends ViewDataBinding {
  public final Barrier barrier;

  public final ImageView leadingImage;

  public final ImageView trailingImage;

  public final TextView titleText;

  public final TextView subtitleText;

  public final ImageView actionIcon;

  public final ChipGroup chipGroup;

  public final TextView summaryText;

  /**
   * Assigns the views in the same order they arrive and does not validate any of them.
   */
  protected ChipSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, ImageView leadingImage, ImageView trailingImage, TextView titleText,
      TextView subtitleText, ImageView actionIcon, ChipGroup chipGroup, TextView summaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.leadingImage = leadingImage;
    this.trailingImage = trailingImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionIcon = actionIcon;
    this.chipGroup = chipGroup;
    this.summaryText = summaryText;
  }
}
