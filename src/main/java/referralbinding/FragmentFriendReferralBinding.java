/*
 * Binds fragment_friend_referral, handing seven child views of its ConstraintLayout root to the
 * superclass constructor. viewsWithIds gives each child id a slot in the array that mapBindings
 * fills, and the private constructor casts each slot to its view type in that order. No variables
 * or observed fields are bound, so the dirty flag only tracks whether a rebind is still pending.
 */
package referralbinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import jp.co.zenmetro.thealthcare.R;

/**
 * Binds fragment_friend_referral.
 */
public class FragmentFriendReferralBinding extends jp.co.zenmetro.thealthcare.friendreferral.databinding.FragmentFriendReferralBinding {
  private static final ViewDataBinding.IncludedLayouts includes;

  private static final SparseIntArray viewsWithIds;

  static {
    includes = null;
    viewsWithIds = new SparseIntArray();
    // Slots start at 1 because index 0 is kept for the root; changing a number here means changing
    // the matching cast in the private constructor.
    viewsWithIds.put(R.id.bonus_detail_text, 1);
    viewsWithIds.put(R.id.bonus_title_text, 2);
    viewsWithIds.put(R.id.code_text, 3);
    viewsWithIds.put(R.id.content_layout, 4);
    viewsWithIds.put(R.id.description_text, 5);
    viewsWithIds.put(R.id.progress_bar, 6);
    viewsWithIds.put(R.id.share_button, 7);
  }

  private final ConstraintLayout root;

  private long dirtyFlags = -1;

  public FragmentFriendReferralBinding(DataBindingComponent bindingComponent, View root) {
    // Eight slots: the root plus the seven ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
  }

  private FragmentFriendReferralBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // For example, bindings[3] is the view with id code_text, cast to TextView; a layout that
    // gives that id another widget type fails here with a ClassCastException.
    super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (LinearLayout) bindings[4], (TextView) bindings[5], (ContentLoadingProgressBar) bindings[6], (Button) bindings[7]);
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
