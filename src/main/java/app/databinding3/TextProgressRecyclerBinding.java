/*
 * Declares an abstract binding for a layout with a title text, a loading bar and a list, all three
 * exposed as public final fields. Its inflate methods chain: the one-argument form takes the
 * default component, and the two-argument form inflates text_progress_recycler with no parent and
 * without attaching.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.question.ui.LayoutIds;

public abstract class TextProgressRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ContentLoadingProgressBar loadingBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Views arrive in the order title, loading bar, list, which the Impl's constructor matches
   * against its slots 3, 2 and 1.
   */
  protected TextProgressRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ContentLoadingProgressBar loadingBar, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.loadingBar = loadingBar;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static TextProgressRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is looked up and handed to the overload.
    Object component = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, component);
  }

  @Deprecated
  @NonNull
  public static TextProgressRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TextProgressRecyclerBinding>inflateInternal(inflater, LayoutIds.text_progress_recycler, null, false, component);
  }
}
