/*
 * Binds the procedure fragment layout, passes its six id'd views to the parent binding and shows
 * two values in them. setToFullWidth and setIsMember each store a value, set their own bit in
 * dirtyFlags under the object's lock and request a rebind. executeBindings then takes and clears
 * the bits and updates only the views whose bit was set: the ID text from the stored string, and
 * the description with the member or non-member string.
 */
package contractbinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import jp.co.zenmetro.thealthcare.R;
import jp.co.zenmetro.thealthcare.zalletix.widget.ZalleTixWebView;

/**
 * Binds fragment_special_contract_procedure and shows the ID and the member or non-member description.
 */
public class FragmentZalleTixProcedureBinding extends jp.co.zenmetro.thealthcare.zalletix.databinding.FragmentZalleTixProcedureBinding {
  private static final ViewDataBinding.IncludedLayouts includes;

  private static final SparseIntArray viewsWithIds;

  static {
    includes = null;
    viewsWithIds = new SparseIntArray();
    // Each index is the slot mapBindings fills and the constructor casts, so it must match the
    // type and order of the super constructor's arguments.
    viewsWithIds.put(R.id.agree_check_box, 1);
    viewsWithIds.put(R.id.description_text, 2);
    viewsWithIds.put(R.id.progress_bar, 3);
    viewsWithIds.put(R.id.submit_button, 4);
    viewsWithIds.put(R.id.t_id_text, 5);
    viewsWithIds.put(R.id.web_view, 6);
  }

  private final ConstraintLayout root;

  private long dirtyFlags = -1;

  public FragmentZalleTixProcedureBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
  }

  private FragmentZalleTixProcedureBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (CheckBox) bindings[1], (TextView) bindings[2], (ContentLoadingProgressBar) bindings[3], (Button) bindings[4], (TextView) bindings[5], (ZalleTixWebView) bindings[6]);
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Bit 0x1 marks the ID text for update; the |= keeps any bit already pending.
   */
  @Override
  public void setToFullWidth(@Nullable String toFullWidth) {
    this.mToFullWidth = toFullWidth;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  /**
   * Bit 0x2 marks the description text; a null value later counts as non-member.
   */
  @Override
  public void setIsMember(@Nullable Boolean isMember) {
    this.mIsMember = isMember;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x7 sets both variable bits plus 0x4, so the first executeBindings updates both texts even
      // before any setter runs.
      dirtyFlags = 0x7L;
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
    // A null value clears the text; otherwise the stored string is the argument to
    // special_contract_t_id_format, so a value of "AB12" is placed into that format.
    if ((flags & 0x1L) != 0) {
      tIdText.setText(mToFullWidth == null ? null
          : getRoot().getContext().getString(R.string.special_contract_t_id_format, mToFullWidth));
    }
    // Boolean.TRUE.equals makes both false and null select the non-member description; only true
    // selects the member one.
    if ((flags & 0x2L) != 0) {
      descriptionText.setText(Boolean.TRUE.equals(mIsMember)
          ? R.string.special_contract_description_member
          : R.string.special_contract_description_non_member);
    }
  }
}
