/*
 * Binds a layout that has a LinearLayout root and one FrameLayout found by ViewIds.container.
 * mapBindings puts the root in slot 0 and the container in slot 1, and the constructor reads both.
 * The binding has no variables, so a rebind only clears the flags.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.question.ui.ViewIds;

public class FrameContainerBindingImpl extends FrameContainerBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewIdMap;
  static {
    viewIdMap = new SparseIntArray();
    // The container takes slot 1, the only slot after the root.
    viewIdMap.put(ViewIds.container, 1);
  }

  private long dirtyFlags = -1L;

  private final LinearLayout rootLayout;

  public FrameContainerBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Count 2 gives one slot for the root and one for the container.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIdMap));
  }
  private FrameContainerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // bindings[1] becomes the container field. If the layout has no view with that id, both the
    // slot and the field stay null.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[1]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0;
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
