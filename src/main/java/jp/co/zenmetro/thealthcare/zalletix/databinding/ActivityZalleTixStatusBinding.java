/*
 * Abstract data-binding class for the special contract status activity layout. It has no view
 * fields, only the two inflate entry points, and takes its layout id from SpecialContractLayouts.
 */
package jp.co.zenmetro.thealthcare.zalletix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import contract.SpecialContractLayouts;

/**
 * Binding of activity_special_contract_status, which holds the status nav host.
 */
public abstract class ActivityZalleTixStatusBinding extends ViewDataBinding {

  protected ActivityZalleTixStatusBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static ActivityZalleTixStatusBinding inflate(LayoutInflater inflater) {
    // Delegates with the default component set through DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityZalleTixStatusBinding inflate(LayoutInflater inflater, Object component) {
    // The root comes back detached, with no parent, for the activity to set as its content.
    return ViewDataBinding.inflateInternal(inflater, SpecialContractLayouts.activityZalleTixStatus, null, false, component);
  }
}
