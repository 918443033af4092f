/*
 * Declares the views of the My Page fitness card for a subclass to supply: the step, distance and
 * calorie texts and the LinearLayout around them. The inflate methods build that layout through
 * the data binding runtime, unattached to any parent.
 */
package cq;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import aq.MyPageLayouts;

/**
 * Binding of item_mypage_fitness: the weekly steps card, tapped to open the step history.
 */
public abstract class FitnessItemBinding extends ViewDataBinding {
  public final TextView calorieText;

  public final TextView distanceText;

  public final LinearLayout fitnessLayout;

  public final TextView stepCountText;

  protected FitnessItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView calorieText, TextView distanceText, LinearLayout fitnessLayout, TextView stepCountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calorieText = calorieText;
    this.distanceText = distanceText;
    this.fitnessLayout = fitnessLayout;
    this.stepCountText = stepCountText;
  }

  /**
   * Uses the default binding component set on DataBindingUtil.
   */
  public static FitnessItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FitnessItemBinding inflate(LayoutInflater inflater, Object component) {
    // A null parent with attach set to false returns a detached root for the caller to add to a
    // view tree.
    return ViewDataBinding.inflateInternal(inflater, MyPageLayouts.FITNESS, null, false, component);
  }
}
