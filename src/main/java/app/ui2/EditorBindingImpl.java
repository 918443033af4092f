/*
 * Wires the editor layout into EditorBinding by walking the inflated tree once and collecting
 * twenty-one id-tagged views plus the root into a 22-slot array. The static table decides which
 * slot each view id lands in. The private constructor reorders those slots into the base class's
 * positional parameters. After tagging the root it calls invalidateAll, which sets the dirty flag
 * and asks the library to schedule executeBindings; that method has nothing to bind and only
 * clears the flag.
 */
package app.ui2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res2.ViewIds;

public class EditorBindingImpl extends EditorBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final ConstraintLayout mRootLayout;
    private long mDirtyFlags = -1L;

    // view id -> index in the bindings array
    static {
        // Slot indices must stay unique and below 22, the size given to mapBindings. Adding a view
        // means adding a new slot here and raising that size.
        sViewsWithIds.put(ViewIds.editorIcon, 1);
        sViewsWithIds.put(ViewIds.editorRoot, 2);
        sViewsWithIds.put(ViewIds.editorLabelOne, 3);
        sViewsWithIds.put(ViewIds.editorLabelTwo, 4);
        sViewsWithIds.put(ViewIds.editorLabelFour, 5);
        sViewsWithIds.put(ViewIds.editorPanelFour, 6);
        sViewsWithIds.put(ViewIds.editorLabelFive, 7);
        sViewsWithIds.put(ViewIds.editorLabelSix, 8);
        sViewsWithIds.put(ViewIds.editorPanelSix, 9);
        sViewsWithIds.put(ViewIds.editorPanelFive, 10);
        sViewsWithIds.put(ViewIds.inputField, 11);
        sViewsWithIds.put(ViewIds.lowerPanel, 12);
        sViewsWithIds.put(ViewIds.panelContainer, 13);
        sViewsWithIds.put(ViewIds.infoIcon, 14);
        sViewsWithIds.put(ViewIds.cancelIcon, 15);
        sViewsWithIds.put(ViewIds.contentPanel, 16);
        sViewsWithIds.put(ViewIds.editorIconThree, 17);
        sViewsWithIds.put(ViewIds.primaryLabel, 18);
        sViewsWithIds.put(ViewIds.infoRow, 19);
        sViewsWithIds.put(ViewIds.secondaryLabel, 20);
        sViewsWithIds.put(ViewIds.bottomView, 21);
    }

    public EditorBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private EditorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Examples of the slot-to-field mapping: primaryLabel takes slot 18
        // (ViewIds.primaryLabel), rootLayout slot 2 (editorRoot), labelThree slot 20
        // (secondaryLabel), inputField slot 11 and frameRoot slot 21 (bottomView).
        super(bindingComponent, root, 0, (TextView) bindings[18], (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[4], (ConstraintLayout) bindings[2], (LinearLayout) bindings[19], (TextView) bindings[20], (TextView) bindings[5], (EditText) bindings[11], (ImageView) bindings[14], (ImageView) bindings[15], (ImageView) bindings[17], (ConstraintLayout) bindings[16], (ConstraintLayout) bindings[12], (ConstraintLayout) bindings[13], (TextView) bindings[7], (ConstraintLayout) bindings[6], (TextView) bindings[8], (ConstraintLayout) bindings[10], (ConstraintLayout) bindings[9], (FrameLayout) bindings[21]);
        // Slot 0 is the root view itself. It is kept privately, separate from the public
        // rootLayout, which comes from slot 2.
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True before the first executeBindings, because mDirtyFlags starts at -1, and true
            // again after each invalidateAll.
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
