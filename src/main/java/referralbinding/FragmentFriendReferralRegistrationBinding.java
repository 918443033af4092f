/*
 * Binds fragment_friend_referral_registration, exposing its referral code EditText and submit
 * Button through the superclass constructor. mapBindings places the root at index 0 and the two
 * ids at the slots that viewsWithIds assigns. The binding has no variables, so rebinding only
 * resets the dirty flag.
 */
package referralbinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import jp.co.zenmetro.thealthcare.R;

/**
 * Binds fragment_friend_referral_registration.
 */
public class FragmentFriendReferralRegistrationBinding extends jp.co.zenmetro.thealthcare.friendreferral.databinding.FragmentFriendReferralRegistrationBinding {
  private static final ViewDataBinding.IncludedLayouts includes;

  private static final SparseIntArray viewsWithIds;

  static {
    includes = null;
    viewsWithIds = new SparseIntArray();
    // These slot numbers must agree with the indexes cast in the private constructor.
    viewsWithIds.put(R.id.referral_code_edit_text, 1);
    viewsWithIds.put(R.id.submit_button, 2);
  }

  private final ConstraintLayout root;

  private long dirtyFlags = -1;

  public FragmentFriendReferralRegistrationBinding(DataBindingComponent bindingComponent, View root) {
    // Three slots: root, edit text and button.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
  }

  private FragmentFriendReferralRegistrationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // bindings[1] is the EditText and bindings[2] the Button, matching the numbers put in
    // viewsWithIds.
    super(bindingComponent, root, 0, (EditText) bindings[1], (Button) bindings[2]);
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
      // Clearing to zero makes hasPendingBindings false until the next invalidateAll.
      dirtyFlags = 0;
    }
  }
}
