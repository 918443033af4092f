/*
 * Abstract data-binding class for the special contract procedure completed fragment. It holds only
 * the message text view and the two inflate entry points, and takes its layout id from
 * SpecialContractLayouts.
 */
package jp.co.zenmetro.thealthcare.zalletix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import contract.SpecialContractLayouts;

/**
 * Binding of fragment_special_contract_procedure_completed.
 */
public abstract class FragmentZalleTixProcedureCompletedBinding extends ViewDataBinding {
  public final TextView messageText;

  protected FragmentZalleTixProcedureCompletedBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    // messageText is final and set once here from the inflated layout.
    this.messageText = messageText;
  }

  public static FragmentZalleTixProcedureCompletedBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentZalleTixProcedureCompletedBinding inflate(LayoutInflater inflater, Object component) {
    // As with the other bindings here, no parent is passed, so the root stays detached until the
    // caller adds it.
    return ViewDataBinding.inflateInternal(inflater, SpecialContractLayouts.fragmentZalleTixProcedureCompleted, null, false, component);
  }
}
