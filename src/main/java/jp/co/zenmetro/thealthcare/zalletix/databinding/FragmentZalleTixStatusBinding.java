/*
 * Abstract data-binding class for the special contract status fragment. It holds final references
 * to six views: the cancel and member-page buttons, two status texts, a content layout and a
 * progress bar. It also has one bindable Boolean, hasProcessed: setHasProcessed is abstract, and
 * getHasProcessed returns whatever a subclass stored in mHasProcessed, which is null until set.
 */
package jp.co.zenmetro.thealthcare.zalletix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import contract.SpecialContractLayouts;

/**
 * Binding of fragment_special_contract_status. hasProcessed picks which status line shows.
 */
public abstract class FragmentZalleTixStatusBinding extends ViewDataBinding {
  public final Button cancelButton;

  public final LinearLayout contentLayout;

  public final Button memberPageButton;

  /**
   * The two states have two separate text views, notProcessedText and processedText, rather than
   * one view whose text changes.
   */
  public final TextView notProcessedText;

  public final TextView processedText;

  public final ContentLoadingProgressBar progressBar;

  /**
   * A boxed Boolean, so null (before the first set call) is a third state beside true and false.
   */
  @Bindable
  protected Boolean mHasProcessed;

  /**
   * The views come in alphabetical order of the field names, matching the order of the fields.
   */
  protected FragmentZalleTixStatusBinding(Object _bindingComponent, View _root, int _localFieldCount, Button cancelButton, LinearLayout contentLayout, Button memberPageButton, TextView notProcessedText, TextView processedText, ContentLoadingProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.contentLayout = contentLayout;
    this.memberPageButton = memberPageButton;
    this.notProcessedText = notProcessedText;
    this.processedText = processedText;
    this.progressBar = progressBar;
  }

  public abstract void setHasProcessed(@Nullable Boolean hasProcessed);

  @Nullable
  public Boolean getHasProcessed() {
    // Returns null until setHasProcessed has been called with a value.
    return mHasProcessed;
  }

  public static FragmentZalleTixStatusBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentZalleTixStatusBinding inflate(LayoutInflater inflater, Object component) {
    // No parent is passed, so the returned root stays detached until the caller adds it.
    return ViewDataBinding.inflateInternal(inflater, SpecialContractLayouts.fragmentZalleTixStatus, null, false, component);
  }
}
