/*
 * Wires the acquired-mile dialog layout's views into the DialogBinding fields and applies one
 * binding rule: the description view is visible only for the WITH_MESSAGE dialog type. The public
 * constructor has mapBindings fill an array with the layout's views, the private constructor hands
 * them to the superclass, and the first invalidateAll schedules an initial pass. Setting the type
 * through setVariable or setAcquiredMileDialogType sets a dirty bit and requests a rebind.
 * executeBindings later reads and clears the bits under the object's lock, then applies the
 * visibility.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import databinding.DialogBinding;
import jp.co.zenmetro.thealthcare.R;
import jp.sytatro.walk.template.core.domain.value.AcquiredMileDialogType;
import jp.sytatro.walk.template.core.presentation.BR;

/**
 * Binds dialog_fragment_acquired_mile. The description is shown only for a WITH_MESSAGE dialog.
 */
public class AcquiredMileDialogBinding extends DialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 holds the root, so these run
     * from 1 to 5 and mapBindings is asked for 6 slots.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Bit 0x1 means the dialog type changed and bit 0x2 means everything is invalid. The -1 start
     * value is replaced by 0x2 when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.mile_image, 1);
        viewsWithIds.put(R.id.icon_image, 2);
        viewsWithIds.put(R.id.description, 3);
        viewsWithIds.put(R.id.confirm_button, 4);
        viewsWithIds.put(R.id.close_button, 5);
    }

    public AcquiredMileDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, includes, viewsWithIds));
    }

    private AcquiredMileDialogBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (ImageView) bindings[1], (ImageView) bindings[2], (TextView) bindings[3]
                , (Button) bindings[4], (Button) bindings[5]);
        rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag mapBindings read from the root, then setRootTag stores this binding on
        // the view.
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the acquiredMileDialogType id is accepted; any other id returns false, so the
        // caller knows nothing was set.
        if (BR.acquiredMileDialogType == variableId) {
            setAcquiredMileDialogType((AcquiredMileDialogType) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAcquiredMileDialogType(@Nullable AcquiredMileDialogType acquiredMileDialogType) {
        this.mAcquiredMileDialogType = acquiredMileDialogType;
        // The value is stored before the dirty bit is raised, so a pass that sees the bit reads
        // the new value.
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.acquiredMileDialogType);
        super.requestRebind();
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
        AcquiredMileDialogType type = mAcquiredMileDialogType;
        if ((flags & 0x3L) != 0) {
            // Either dirty bit (mask 0x3) re-applies the rule. After
            // setAcquiredMileDialogType(WITH_MESSAGE), flags is 0x1, and 0x1 & 0x3 is non-zero, so
            // the description becomes VISIBLE. Any other type, or null, gives GONE.
            description.setVisibility(type == AcquiredMileDialogType.WITH_MESSAGE ? View.VISIBLE : View.GONE);
        }
    }
}
