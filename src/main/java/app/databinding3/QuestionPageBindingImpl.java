/*
 * Builds the page binding: the root LinearLayout, two included layouts with bindings of their own,
 * and a FrameLayout found by id. The constructor registers both included bindings as contained, so
 * rebind, invalidate and pending checks pass through this binding to the children.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.question.ui.LayoutIds;
import app.question.ui.ViewIds;

public class QuestionPageBindingImpl extends QuestionPageBinding {
  private static final ViewDataBinding.IncludedLayouts includes;

  private static final SparseIntArray viewIdMap;
  static {
    // Four slots cover the root at 0, the two includes at 1 and 2, and pageContainer at 3.
    // setIncludes(0, ...) says the includes sit inside the view in slot 0.
    includes = new ViewDataBinding.IncludedLayouts(4);
    includes.setIncludes(0, 
      new String[] {"item_question_questioner", "item_question_answer"},
      new int[] {1, 2},
      new int[] {LayoutIds.item_question_questioner, LayoutIds.item_question_answer});
    viewIdMap = new SparseIntArray();
    viewIdMap.put(ViewIds.pageContainer, 3);
  }

  private long dirtyFlags = -1L;

  private final LinearLayout rootLayout;

  public QuestionPageBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIdMap));
  }
  private QuestionPageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 2. Slot 2 goes to contentBinding and slot 1 goes to childBinding.
    super(bindingComponent, root, 2
        , (app.databinding3.QuestionDetailBinding) bindings[2]
        , (android.widget.FrameLayout) bindings[3]
        , (app.databinding3.ChipListItemBinding) bindings[1]
        );
    // Makes this binding the parent of the included binding, so the child's rebind requests go
    // through this binding.
    setContainedBinding(contentBinding);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setContainedBinding(childBinding);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0;
    }
    // Runs the included bindings after this binding's own flags are cleared, childBinding first
    // and then contentBinding.
    executeBindingsOn(childBinding);
    executeBindingsOn(contentBinding);
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in either child makes the page pending too, even when this binding's own flags
    // are 0.
    if (childBinding.hasPendingBindings()) {
      return true;
    }
    if (contentBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only bit 0x4, which is nonzero, so the page reads as pending. Each child is then
        // invalidated before the rebind is requested.
        dirtyFlags = 0x4L;
    }
    childBinding.invalidateAll();
    contentBinding.invalidateAll();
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
