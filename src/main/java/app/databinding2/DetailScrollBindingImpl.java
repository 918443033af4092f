/*
 * Concrete binding for a scrolling layout whose root is a ScrollView. It finds seventeen child
 * views by id and passes them to the SettingsBinding constructor. The layout carries no variables
 * or expressions, so one dirty bit tracks state and executeBindings only clears it. The
 * constructor maps the views, tags the root and then invalidates, which schedules a first pass
 * that does nothing.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import res.IdResources;

public class DetailScrollBindingImpl extends SettingsBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray viewIdMap;

    static {
        // Each number is an index into the array that mapBindings fills, and it must agree with
        // the casts in the private constructor. For example, settingsImage lands at index 2 and is
        // cast to ImageView, and progressBar lands at 17. Index 0 is the ScrollView root.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(IdResources.settingsView, 1);
        viewIdMap.put(IdResources.settingsImage, 2);
        viewIdMap.put(IdResources.settingsText, 3);
        viewIdMap.put(IdResources.settingsFrame, 4);
        viewIdMap.put(IdResources.settingsSpinner, 5);
        viewIdMap.put(IdResources.settingsSpace, 6);
        viewIdMap.put(IdResources.firstSettingText, 7);
        viewIdMap.put(IdResources.secondSettingText, 8);
        viewIdMap.put(IdResources.thirdSettingText, 9);
        viewIdMap.put(IdResources.fourthSettingText, 10);
        viewIdMap.put(IdResources.fifthSettingText, 11);
        viewIdMap.put(IdResources.sixthSettingText, 12);
        viewIdMap.put(IdResources.seventhSettingText, 13);
        viewIdMap.put(IdResources.eighthSettingText, 14);
        viewIdMap.put(IdResources.ninthSettingText, 15);
        viewIdMap.put(IdResources.platesList, 16);
        viewIdMap.put(IdResources.progressBar, 17);
    }
    @androidx.annotation.NonNull
    private final android.widget.ScrollView scrollRoot;

    /**
     * Stays fully set until the constructor's invalidateAll replaces it with 0x1.
     */
    private long dirtyFlags = -1L;

    public DetailScrollBindingImpl(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Eighteen slots: the root at 0 and the seventeen mapped ids at 1 to 17.
        this(bindingComponent,  root, ViewDataBinding.mapBindings(bindingComponent, root, 18, includes, viewIdMap));
    }

    private DetailScrollBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the constructor's parameter order, not index order. The nine
        // numbered setting texts (indexes 7 to 15) come first, then platesList (16), then the
        // remaining views, with the progress bar (17) second to last. Each cast throws
        // ClassCastException if the view at that index has a different type.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[15]
                , (TextView) bindings[16]
                , (ImageView) bindings[2]
                , (View) bindings[1]
                , (Space) bindings[6]
                , (Spinner) bindings[5]
                , (FrameLayout) bindings[4]
                , (ContentLoadingProgressBar) bindings[17]
                , (TextView) bindings[3]
        );
        // Index 0 always holds the root. It is kept only in this class, as a ScrollView.
        this.scrollRoot = (android.widget.ScrollView) bindings[0];
        this.scrollRoot.setTag(null);


        // Lets DataBindingUtil.getBinding find this binding from the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0 is the only flag and stands for a full refresh.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero value means a scheduled pass has not run yet.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    protected void executeBindings(){
        synchronized(this) {
            // There is nothing to bind, so clearing the flag is the whole pass.
            this.dirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // No variables exist, so every id is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never asks for a rebind.
        return false;
    }
}
