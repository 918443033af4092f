/*
 * Binds a Tag to a layout made of a frame and one text view, and writes the tag's name into that
 * text. setDataItem and setVariable store the tag, set dirty bit 0x1, notify observers of the
 * dataItem property and ask for a rebind. invalidateAll instead sets bit 0x2 and also asks for a
 * rebind. executeBindings later copies and clears the bits under the lock, and updates the text if
 * either bit was set. Every read and write of the flags happens inside a block synchronized on
 * this object.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;

import dto.Tag;

import app.question.ui.BR;

public class DataItemBindingImpl extends DataItemBinding  {

  private static final IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final FrameLayout frameLayout;
  @NonNull
  private final TextView valueText;

  public DataItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a two-slot array, with the root frame in slot 0 and the text view in slot
    // 1; no view is found by id because sViewsWithIds is null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private DataItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.frameLayout = (FrameLayout) bindings[0];
    this.frameLayout.setTag(null);
    this.valueText = (TextView) bindings[1];
    this.valueText.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs, so any pending 0x1 bit is dropped; 0x2 alone still passes
        // the 0x3 test in executeBindings, so the text is refreshed anyway.
        mDirtyFlags = 0x2L;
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
  public void setDataItem(@Nullable Tag DataItem) {
    this.dataItem = DataItem;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.dataItem);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    String dataItemName = null;
    Tag dataItem = this.dataItem;

    // The 0x3 mask covers both the dataItem bit and the full-invalidate bit, so either a new tag
    // or invalidateAll reaches the text. If the tag is null, dataItemName stays null and the text
    // is set to null rather than left as it was.
    if ((dirtyFlags & 0x3L) != 0) {



        if (dataItem != null) {
          // read dataItem.name
          dataItemName = dataItem.getName();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      TextViewBindingAdapter.setText(this.valueText, dataItemName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): dataItem
      flag 1 (0x2L): null
    flag mapping end*/

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (BR.dataItem == variableId) {
      setDataItem((Tag) variable);
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
