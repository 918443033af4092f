/*
 * Binds the web_view_progress layout, whose views have no bound expressions. The constructor takes
 * five views from the mapBindings array and keeps the root frame. It hands the container, label,
 * loading bar and web view to the parent, then tags the root and invalidates. executeBindings only
 * clears the single dirty bit 0x1 that invalidateAll sets, so hasPendingBindings turns false after
 * the first pass.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;

import jp.sytatro.walk.template.core.presentation.ui.view.WalkWebView;

import app.question.ui.ViewIds;

public class WebViewProgressBindingImpl extends WebViewProgressBinding  {

  private static final IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Ids fill slots 1 to 4 and slot 0 holds the root frame. The web view sits in slot 1 even
    // though it is the last parent parameter, so the constructor's casts must follow these
    // numbers, not the field order.
    sViewsWithIds.put(ViewIds.web_view, 1);
    sViewsWithIds.put(ViewIds.progress_bar, 2);
    sViewsWithIds.put(ViewIds.web_container, 3);
    sViewsWithIds.put(ViewIds.web_label, 4);
  }
  // views
  @NonNull
  private final FrameLayout rootFrame;

  public WebViewProgressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private WebViewProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[3]
        , (TextView) bindings[4]
        , (ContentLoadingProgressBar) bindings[2]
        , (WalkWebView) bindings[1]
        );
    this.rootFrame = (FrameLayout) bindings[0];
    // The root frame's tag is cleared first, and setRootTag then registers this binding on the
    // root.
    this.rootFrame.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
