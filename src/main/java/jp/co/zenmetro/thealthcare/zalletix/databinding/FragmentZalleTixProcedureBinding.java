/*
 * Abstract data-binding class for the special contract procedure fragment. It holds final
 * references to six views and two bindable variables, toFullWidth and isMember. The setters are
 * abstract, so what the getters return depends on a subclass writing mToFullWidth or mIsMember.
 * Both variables are nullable boxed types and read null until set.
 */
package jp.co.zenmetro.thealthcare.zalletix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import contract.SpecialContractLayouts;
import jp.co.zenmetro.thealthcare.zalletix.widget.ZalleTixWebView;

/**
 * Binding of fragment_special_contract_procedure: the terms page, the agreement box and the submit button. toFullWidth is the ID shown; isMember picks the description.
 */
public abstract class FragmentZalleTixProcedureBinding extends ViewDataBinding {
  public final CheckBox agreeCheckBox;

  public final TextView descriptionText;

  public final ContentLoadingProgressBar progressBar;

  public final Button submitButton;

  public final TextView tIdText;

  /**
   * webView has the package's own ZalleTixWebView type rather than a plain WebView.
   */
  public final ZalleTixWebView webView;

  @Bindable
  protected String mToFullWidth;

  /**
   * A Boolean rather than a boolean, so null (never set) is a separate state from false.
   */
  @Bindable
  protected Boolean mIsMember;

  /**
   * The views come in alphabetical order of the field names, the same order as the fields.
   */
  protected FragmentZalleTixProcedureBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox agreeCheckBox, TextView descriptionText, ContentLoadingProgressBar progressBar, Button submitButton, TextView tIdText, ZalleTixWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeCheckBox = agreeCheckBox;
    this.descriptionText = descriptionText;
    this.progressBar = progressBar;
    this.submitButton = submitButton;
    this.tIdText = tIdText;
    this.webView = webView;
  }

  public abstract void setToFullWidth(@Nullable String toFullWidth);

  @Nullable
  public String getToFullWidth() {
    return mToFullWidth;
  }

  public abstract void setIsMember(@Nullable Boolean isMember);

  @Nullable
  public Boolean getIsMember() {
    // Returns null until a non-null value has been set, so callers must not unbox it unchecked.
    return mIsMember;
  }

  public static FragmentZalleTixProcedureBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentZalleTixProcedureBinding inflate(LayoutInflater inflater, Object component) {
    // No parent is passed, so the fragment's root is returned detached.
    return ViewDataBinding.inflateInternal(inflater, SpecialContractLayouts.fragmentZalleTixProcedure, null, false, component);
  }
}
