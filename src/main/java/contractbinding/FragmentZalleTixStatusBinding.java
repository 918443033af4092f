/*
 * Binds the special contract status fragment layout and shows either the processed or the
 * not-processed text. setHasProcessed stores the flag, sets bit 0x1 in dirtyFlags under the
 * object's lock and requests a rebind. executeBindings takes and clears the bits and, when 0x1 was
 * set, switches the two texts' visibility. The buttons, content layout and progress bar are only
 * mapped and passed to the parent binding.
 */
package contractbinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import jp.co.zenmetro.thealthcare.R;

/**
 * Binds fragment_special_contract_status and shows the status line that hasProcessed selects.
 */
public class FragmentZalleTixStatusBinding extends jp.co.zenmetro.thealthcare.zalletix.databinding.FragmentZalleTixStatusBinding {
  private static final ViewDataBinding.IncludedLayouts includes;

  private static final SparseIntArray viewsWithIds;

  static {
    includes = null;
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.cancel_button, 1);
    viewsWithIds.put(R.id.content_layout, 2);
    viewsWithIds.put(R.id.member_page_button, 3);
    viewsWithIds.put(R.id.not_processed_text, 4);
    viewsWithIds.put(R.id.processed_text, 5);
    viewsWithIds.put(R.id.progress_bar, 6);
  }

  private final ConstraintLayout root;

  private long dirtyFlags = -1;

  public FragmentZalleTixStatusBinding(DataBindingComponent bindingComponent, View root) {
    // 7 slots: the root at index 0 and the six ids above at indexes 1 to 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
  }

  private FragmentZalleTixStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (Button) bindings[1], (LinearLayout) bindings[2], (Button) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (ContentLoadingProgressBar) bindings[6]);
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * The value is stored before the bit is set, so the rebind that follows reads the new value.
   */
  @Override
  public void setHasProcessed(@Nullable Boolean hasProcessed) {
    this.mHasProcessed = hasProcessed;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x3 includes bit 0x1, so the first executeBindings sets the texts' visibility even if
      // setHasProcessed is never called.
      dirtyFlags = 0x3L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The variables are set through their typed setters.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long flags;
    synchronized (this) {
      flags = dirtyFlags;
      dirtyFlags = 0;
    }
    if ((flags & 0x1L) != 0) {
      // Null counts as false, so with no value set the not-processed text shows.
      boolean processed = Boolean.TRUE.equals(mHasProcessed);
      // Exactly one of the two texts is visible: true makes the processed text VISIBLE and the
      // not-processed text GONE, and false or null does the reverse.
      processedText.setVisibility(processed ? View.VISIBLE : View.GONE);
      notProcessedText.setVisibility(processed ? View.GONE : View.VISIBLE);
    }
  }
}
