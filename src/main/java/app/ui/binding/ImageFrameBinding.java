/*
 * Binds the image layout, whose root is a FrameLayout, to AbstractImageBinding's icon, title,
 * subtitle, thumbnail and badge fields. mapBindings fills a six-slot array from the id table, and
 * the private constructor casts the slots into the parent's fields. After that, dirtyFlags only
 * tracks the pending rebind that invalidateAll requests.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.IdRes;

public class ImageFrameBinding extends AbstractImageBinding {
  private static final ViewDataBinding.IncludedLayouts includes;

  private static final SparseIntArray viewsWithIds;

  static {
    includes = null;
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(IdRes.icon, 1);
    viewsWithIds.put(IdRes.badge, 2);
    viewsWithIds.put(IdRes.thumbnail, 3);
    viewsWithIds.put(IdRes.imageSubtitle, 4);
    viewsWithIds.put(IdRes.imageTitle, 5);
  }

  private final FrameLayout root;

  private long dirtyFlags = -1;

  public ImageFrameBinding(DataBindingComponent bindingComponent, View root) {
    // Six slots: the root plus five ids. A missing view leaves its slot null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
  }

  private ImageFrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The parent's parameter order differs from slot order: icon is slot 1, title slot 5, subtitle
    // slot 4, thumbnail slot 3 and badge slot 2.
    super(bindingComponent, root, 0, (ImageView) bindings[1] , (TextView) bindings[5] , (TextView) bindings[4] , (ImageView) bindings[3] , (ImageView) bindings[2] );
    this.root = (FrameLayout) bindings[0];
    // Clears the plain tag mapBindings read from the root before setRootTag stores this binding
    // against the view.
    this.root.setTag(null);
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
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
