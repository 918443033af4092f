/*
 * Concrete FrameTextBinding whose root is a FrameLayout. mapBindings fills a three-slot array,
 * slots 1 and 2 become frame and text, and the constructor schedules a first rebind. An item
 * arrives through setItem, or through setVariable with BR.item. Both routes mark bit 1 dirty and
 * call requestRebind. executeBindings then clears the flags and copies the item's name into text,
 * or empties the text when no item is set.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.sytatro.walk.template.rally.BR;
import jp.co.zenmetro.thealthcare.R;

public class FrameTextItemBinding extends app.databinding4.FrameTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frame, 1);
        sViewsWithIds.put(R.id.text, 2);
    }

    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FrameTextItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FrameTextItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.FrameLayout) bindings[1],
                (android.widget.TextView) bindings[2]);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.item == variableId) {
            // A value that is not a RallyCategory throws ClassCastException here. A null value
            // passes the cast and clears the item.
            setItem((dto.RallyCategory) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable dto.RallyCategory item) {
        this.mItem = item;
        synchronized (this) {
            // Bit 1 is the only flag used; ORing keeps any bits that are already set.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared before mItem is read, so a setItem that runs after this point
            // marks the binding dirty again instead of being lost.
            mDirtyFlags = 0;
        }
        dto.RallyCategory item = mItem;
        if (item != null) {
            this.text.setText(item.getName());
        } else {
            // With no item, the text is emptied rather than left showing the previous category's
            // name.
            this.text.setText(null);
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
