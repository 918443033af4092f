/*
 * Declares an abstract binding for the question_consult screen. It exposes the screen's eighteen
 * views as public final fields and holds a view model in a bindable field that subclasses set
 * through setViewModel. The protected constructor takes each view in a fixed parameter order,
 * which a subclass must follow. The two inflate methods chain: the one-argument form fetches the
 * default component, and the deprecated two-argument form inflates the layout with no parent and
 * no attach.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.sytatro.walk.template.question.QuestionConsultViewModel;

import app.question.ui.LayoutIds;

public abstract class QuestionConsultBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final ConstraintLayout formLayout;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final ContentLoadingProgressBar loadingBar;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final AppCompatSpinner categorySpinner;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * The field is protected and bindable, so callers change it only through setViewModel; what a
   * change triggers depends on the subclass's setViewModel.
   */
  @Bindable
  protected QuestionConsultViewModel viewModel;

  /**
   * Parameters run from container, title and info layout through to contentFrame. The Impl's
   * constructor passes views from its bindings array in exactly this order, so reordering the
   * parameters here needs the same change there.
   */
  protected QuestionConsultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, TextView titleText, LinearLayout infoLayout, TextView subtitleText,
      TextView dateText, ImageView thumbnailImage, ConstraintLayout formLayout, TextView labelText,
      TextView valueText, ContentLoadingProgressBar loadingBar, TextView errorText,
      EditText inputEdit, AppCompatSpinner categorySpinner, TextView captionText, TextView hintText,
      TextView countText, TextView statusText, FrameLayout contentFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.titleText = titleText;
    this.infoLayout = infoLayout;
    this.subtitleText = subtitleText;
    this.dateText = dateText;
    this.thumbnailImage = thumbnailImage;
    this.formLayout = formLayout;
    this.labelText = labelText;
    this.valueText = valueText;
    this.loadingBar = loadingBar;
    this.errorText = errorText;
    this.inputEdit = inputEdit;
    this.categorySpinner = categorySpinner;
    this.captionText = captionText;
    this.hintText = hintText;
    this.countText = countText;
    this.statusText = statusText;
    this.contentFrame = contentFrame;
  }

  public abstract void setViewModel(@Nullable QuestionConsultViewModel viewModel);

  @NonNull
  public static QuestionConsultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflation goes on with the app's default component.
    Object component = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, component);
  }

  @Deprecated
  @NonNull
  public static QuestionConsultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated without a parent and with attach false, so no parent's layout params
    // are applied and the caller adds the root view itself.
    return ViewDataBinding.<QuestionConsultBinding>inflateInternal(inflater, LayoutIds.question_consult, null, false, component);
  }
}
