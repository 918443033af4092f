/*
 * Binds the question_consult layout, which has no bound expressions. The constructor gathers
 * nineteen views from one array filled by mapBindings, hands eighteen of them to the parent
 * constructor and keeps the root frame itself. executeBindings only clears the dirty flags.
 * invalidateAll sets bit 0x2 and requests a rebind, and hasPendingBindings reports that bit until
 * executeBindings runs. setViewModel and setVariable only store the view model.
 */
package app.databinding3;

import android.util.SparseIntArray;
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
import androidx.databinding.DataBindingComponent;

import jp.sytatro.walk.template.question.QuestionConsultViewModel;

import app.question.ui.BR;
import app.question.ui.ViewIds;

public class QuestionConsultBindingImpl extends QuestionConsultBinding  {

  private static final IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each view id maps to its slot in the binding array: slot 0 is the root frame and these ids
    // take slots 1 to 18, which is why the public constructor asks mapBindings for 19 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.consult_caption, 1);
    sViewsWithIds.put(ViewIds.consult_hint, 2);
    sViewsWithIds.put(ViewIds.consult_category_spinner, 3);
    sViewsWithIds.put(ViewIds.consult_count, 4);
    sViewsWithIds.put(ViewIds.consult_status, 5);
    sViewsWithIds.put(ViewIds.consult_error, 6);
    sViewsWithIds.put(ViewIds.consult_input, 7);
    sViewsWithIds.put(ViewIds.consult_info_layout, 8);
    sViewsWithIds.put(ViewIds.consult_subtitle, 9);
    sViewsWithIds.put(ViewIds.consult_label, 10);
    sViewsWithIds.put(ViewIds.consult_value, 11);
    sViewsWithIds.put(ViewIds.consult_form_layout, 12);
    sViewsWithIds.put(ViewIds.consult_thumbnail, 13);
    sViewsWithIds.put(ViewIds.consult_container, 14);
    sViewsWithIds.put(ViewIds.consult_title, 15);
    sViewsWithIds.put(ViewIds.consult_date, 16);
    sViewsWithIds.put(ViewIds.consult_content_frame, 17);
    sViewsWithIds.put(ViewIds.progress_bar, 18);
  }
  // views
  @NonNull
  private final FrameLayout rootFrame;

  public QuestionConsultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The length 19 is slot 0 plus the 18 mapped slots, so it must grow with any id added above
    // slot 18.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }
  private QuestionConsultBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are not in parameter order. For example, the container is slot 14 and the title is
    // slot 15, as set in sViewsWithIds, so each cast pairs a parameter with the slot its id was
    // given.
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[14]
        , (TextView) bindings[15]
        , (LinearLayout) bindings[8]
        , (TextView) bindings[9]
        , (TextView) bindings[16]
        , (ImageView) bindings[13]
        , (ConstraintLayout) bindings[12]
        , (TextView) bindings[10]
        , (TextView) bindings[11]
        , (ContentLoadingProgressBar) bindings[18]
        , (TextView) bindings[6]
        , (EditText) bindings[7]
        , (AppCompatSpinner) bindings[3]
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (FrameLayout) bindings[17]
        );
    this.rootFrame = (FrameLayout) bindings[0];
    this.rootFrame.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 is the only flag listed for this binding; setting it keeps hasPendingBindings
        // true until executeBindings clears it.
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
  public void setViewModel(@Nullable QuestionConsultViewModel ViewModel) {
    // Only the reference is stored: no dirty bit is set and no rebind is requested, so the views
    // do not change here.
    this.viewModel = ViewModel;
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
      flag 1 (0x2L): null
    flag mapping end*/

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Only the viewModel id is accepted; if a value of another type is passed under that id, the
    // cast throws ClassCastException.
    if (BR.viewModel == variableId) {
      setViewModel((QuestionConsultViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
