/*
 * A binding with no variables for one of the user's own messages. The constructor looks up the
 * content, date, image and chosen views by id and keeps them in public fields, which callers fill
 * themselves. executeBindings only resets the dirty flag, so the binding sets no value in the
 * layout.
 */
package app.ui2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res2.ViewIds;

/**
 * Binds one of the user's own messages in a consultation: its text, when it was sent, its photo and the doctor it was sent to.
 */
public class ItemDetailMeBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final ImageView attachedImage;
    @NonNull
    public final TextView chosenText;

    @NonNull
    private final LinearLayout mRootLayout;
    private long mDirtyFlags = -1L;

    // view id -> index in the bindings array
    static {
        sViewsWithIds.put(ViewIds.meContent, 1);
        sViewsWithIds.put(ViewIds.meDate, 2);
        sViewsWithIds.put(ViewIds.meImage, 3);
        sViewsWithIds.put(ViewIds.meChosen, 4);
    }

    public ItemDetailMeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the slot count: the highest mapped index, 4, plus one. Raising an index in the
        // static block without raising this number would leave the array too short.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemDetailMeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.contentText = (TextView) bindings[1];
        this.dateText = (TextView) bindings[2];
        this.attachedImage = (ImageView) bindings[3];
        this.chosenText = (TextView) bindings[4];
        // The root LinearLayout sits in slot 0. Its tag is cleared, and setRootTag then tags the
        // root with this binding.
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is accepted: every id returns false, so binding a variable into this row has
        // no effect.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
