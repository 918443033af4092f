/*
 * Abstract data-binding class for the special contract procedure activity layout. It has no view
 * fields, only the two inflate entry points, and takes its layout id from SpecialContractLayouts.
 */
package jp.co.zenmetro.thealthcare.zalletix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import contract.SpecialContractLayouts;

/**
 * Binding of activity_special_contract_procedure, which holds the procedure nav host.
 */
public abstract class ActivityZalleTixProcedureBinding extends ViewDataBinding {

  protected ActivityZalleTixProcedureBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static ActivityZalleTixProcedureBinding inflate(LayoutInflater inflater) {
    // The one-argument form delegates to the two-argument form with the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityZalleTixProcedureBinding inflate(LayoutInflater inflater, Object component) {
    // The root comes back detached, with no parent, for the activity to set as its content.
    return ViewDataBinding.inflateInternal(inflater, SpecialContractLayouts.activityZalleTixProcedure, null, false, component);
  }
}
