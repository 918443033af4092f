/*
 * Declares the binding for the card summary layout. It keeps final references to its text views,
 * its layouts, the CardView and the icon, all passed in by a subclass. The static inflate methods
 * are the entry point: they inflate the layout by its id through inflateInternal and cast the
 * result to this type.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.question.ui.LayoutIds;

public abstract class CardSummaryBinding extends ViewDataBinding {
  public final TextView titleText;

  public final ConstraintLayout headerLayout;

  public final ConstraintLayout bodyLayout;

  public final LinearLayout footerLayout;

  public final TextView subtitleText;

  public final CardView cardView;

  public final TextView countText;

  public final ImageView iconImage;

  public final TextView captionText;

  /**
   * Stores each view as given, in parameter order, and performs no null check.
   */
  protected CardSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ConstraintLayout headerLayout, ConstraintLayout bodyLayout,
      LinearLayout footerLayout, TextView subtitleText, CardView cardView, TextView countText,
      ImageView iconImage, TextView captionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.headerLayout = headerLayout;
    this.bodyLayout = bodyLayout;
    this.footerLayout = footerLayout;
    this.subtitleText = subtitleText;
    this.cardView = cardView;
    this.countText = countText;
    this.iconImage = iconImage;
    this.captionText = captionText;
  }

  public static CardSummaryBinding inflate(LayoutInflater inflater, Object component) {
    // Passes a null parent and attachToParent false, so the new tree is not added to any view
    // group and the caller must place it.
    return (CardSummaryBinding)inflateInternal(inflater, LayoutIds.card_summary, null, false, component);
  }

  /**
   * Delegates to the two-argument inflate with the default component.
   */
  public static CardSummaryBinding inflate(LayoutInflater inflater) {
    // getDefaultComponent returns the component set globally through DataBindingUtil, which is
    // null if none was ever set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
