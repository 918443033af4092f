/*
 * Creates the form binding from an inflated view tree. mapBindings fills a 22-slot array: slot 0
 * with the root frame, and slots 1 to 21 with the views whose ids the static table lists. The
 * private constructor casts each slot to its widget type and passes it to FormBinding in that
 * class's parameter order. With no variables or observed fields, binding work comes down to
 * clearing the dirty flag; invalidateAll sets it and requests a rebind, and hasPendingBindings
 * reports it.
 */
package app.ui2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res2.ViewIds;

public class FormBindingImpl extends FormBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final FrameLayout mRootLayout;
    private long mDirtyFlags = -1L;

    // view id -> index in the bindings array
    static {
        // Slot numbers are positions in the bindings array, not the order of views on screen. Each
        // id must map to a distinct slot below 22.
        sViewsWithIds.put(ViewIds.formLabelFour, 1);
        sViewsWithIds.put(ViewIds.formLabelFive, 2);
        sViewsWithIds.put(ViewIds.formLabelThree, 3);
        sViewsWithIds.put(ViewIds.formSpinner, 4);
        sViewsWithIds.put(ViewIds.formLabelSix, 5);
        sViewsWithIds.put(ViewIds.formLabelSeven, 6);
        sViewsWithIds.put(ViewIds.formLabelTwo, 7);
        sViewsWithIds.put(ViewIds.inputField, 8);
        sViewsWithIds.put(ViewIds.infoRow, 9);
        sViewsWithIds.put(ViewIds.secondaryLabel, 10);
        sViewsWithIds.put(ViewIds.formLabelNine, 11);
        sViewsWithIds.put(ViewIds.formLabelTen, 12);
        sViewsWithIds.put(ViewIds.lowerPanel, 13);
        sViewsWithIds.put(ViewIds.panelContainer, 14);
        sViewsWithIds.put(ViewIds.infoIcon, 15);
        sViewsWithIds.put(ViewIds.cancelIcon, 16);
        sViewsWithIds.put(ViewIds.contentPanel, 17);
        sViewsWithIds.put(ViewIds.primaryLabel, 18);
        sViewsWithIds.put(ViewIds.bottomView, 19);
        sViewsWithIds.put(ViewIds.formLabelEight, 20);
        sViewsWithIds.put(ViewIds.progressBar, 21);
    }

    public FormBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private FormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot-to-field examples: primaryLabel takes slot 18, passwordChecks slot 9
        // (ViewIds.infoRow), labelOne slot 10 (secondaryLabel), inputField slot 8, progressSpinner
        // slot 21 (ViewIds.progressBar) and labelEleven slot 19 (bottomView).
        super(bindingComponent, root, 0, (TextView) bindings[18], (LinearLayout) bindings[9], (TextView) bindings[10], (TextView) bindings[7], (EditText) bindings[8], (TextView) bindings[3], (AppCompatSpinner) bindings[4], (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[20], (ImageView) bindings[15], (ImageView) bindings[16], (FrameLayout) bindings[17], (ConstraintLayout) bindings[13], (FrameLayout) bindings[14], (TextView) bindings[11], (TextView) bindings[12], (ContentLoadingProgressBar) bindings[21], (TextView) bindings[19]);
        this.mRootLayout = (FrameLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Runs last, so the first rebind is requested only after every field and the root tag are
        // set.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Reset under the same lock that hasPendingBindings and invalidateAll use, so a
            // concurrent check sees either the old value or the cleared one.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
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
