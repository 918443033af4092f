/*
 * Declares an abstract binding for a layout with a loading bar and a list, both exposed as public
 * final views, and offers static inflate methods. The one-argument inflate passes the default
 * component to the two-argument one. That method inflates the progress_recycler layout with no
 * parent and without attaching it.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.question.ui.LayoutIds;

public abstract class ProgressRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final ContentLoadingProgressBar loadingBar;

  @NonNull
  public final RecyclerView recyclerView;

  protected ProgressRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContentLoadingProgressBar loadingBar, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingBar = loadingBar;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ProgressRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component fetched here is passed on to the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProgressRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because the parent is null and attach is false, the caller must add the returned binding's
    // root view to a hierarchy itself.
    return ViewDataBinding.<ProgressRecyclerBinding>inflateInternal(inflater, LayoutIds.progress_recycler, null, false, component);
  }
}
