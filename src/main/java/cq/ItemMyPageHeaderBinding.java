/*
 * Binds the My Page section header layout, mapping its root and the title TextView and passing the
 * title to HeaderItemBinding. Construction maps the views, ties the binding to the root and calls
 * invalidateAll, which sets dirty bit 0x1 and requests a rebind. Nothing here is bound to a value,
 * so executeBindings only clears that bit.
 */
package cq;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import jp.co.zenmetro.thealthcare.R;

/**
 * Binds item_mypage_header.
 */
public class ItemMyPageHeaderBinding extends cq.HeaderItemBinding {
  private static final ViewDataBinding.IncludedLayouts includes;

  private static final SparseIntArray viewsWithIds;

  static {
    includes = null;
    viewsWithIds = new SparseIntArray();
    // Slot 1 holds the title view that the constructor casts to TextView.
    viewsWithIds.put(R.id.title_text, 1);
  }

  private final ConstraintLayout root;

  private long dirtyFlags = -1;

  public ItemMyPageHeaderBinding(DataBindingComponent bindingComponent, View root) {
    // 2 slots: the root and the title.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
  }

  private ItemMyPageHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[1]);
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  /**
   * Returns false for any id, which reports the id as not handled here.
   */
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
  }
}
