/*
 * Binds the prime register layout, whose tree holds two copies of an included button layout
 * alongside nineteen id-mapped views. The public constructor has the library fill a 23-slot array.
 * Slots 0 and 1 are the outer and secondary ConstraintLayouts kept privately, slots 2 and 3
 * receive the two included bindings, and slots 4 to 22 come from the id map. The views go up to
 * the parent constructor, and the two included bindings are attached as children. Because of that,
 * pending checks, invalidation and rebinding on this binding also reach both of them.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.IdRes;
import app.res.LayoutIds;

public class PrimeRegisterFullBinding extends PrimeRegisterBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIdMap;

    static {
        // Declares that the view in slot 1 contains two includes of the button layout, bound into
        // slots 2 and 3; the size 23 matches the array size passed to mapBindings.
        includes = new ViewDataBinding.IncludedLayouts(23);
        includes.setIncludes(1
                , new String[] {"view_prime_register_button", "view_prime_register_button"}
                , new int[] {2, 3}
                , new int[] {LayoutIds.view_prime_register_button, LayoutIds.view_prime_register_button});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(IdRes.bottom_icon, 4);
        viewIdMap.put(IdRes.subtitle_text, 5);
        viewIdMap.put(IdRes.close_icon, 6);
        viewIdMap.put(IdRes.title_text, 7);
        viewIdMap.put(IdRes.top_icon, 8);
        viewIdMap.put(IdRes.caption_text, 9);
        viewIdMap.put(IdRes.root_layout, 10);
        viewIdMap.put(IdRes.label_text, 11);
        viewIdMap.put(IdRes.badge_icon, 12);
        viewIdMap.put(IdRes.value_text, 13);
        viewIdMap.put(IdRes.right_icon, 14);
        viewIdMap.put(IdRes.left_icon, 15);
        viewIdMap.put(IdRes.summary_text, 16);
        viewIdMap.put(IdRes.arrow_icon, 17);
        viewIdMap.put(IdRes.detail_text, 18);
        viewIdMap.put(IdRes.action_text, 19);
        viewIdMap.put(IdRes.footer_text, 20);
        viewIdMap.put(IdRes.hint_text, 21);
        viewIdMap.put(IdRes.progress_bar, 22);
    }

    private final ConstraintLayout outerLayout;
    private final ConstraintLayout secondaryRootLayout;

    private long dirtyFlags = -1L;

    public PrimeRegisterFullBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, includes, viewIdMap));
    }

    private PrimeRegisterFullBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed out of order to match the parameter list. For example, bottom_icon maps
        // to slot 4, and bindings[4] is passed seventh, as bottomIcon. Slot 3 becomes
        // firstRegisterButton and slot 2 becomes secondRegisterButton.
        super(bindingComponent, root, 2
                , (app.ui.binding.AbstractTwoTextBinding) bindings[3]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.TextView) bindings[7]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.TextView) bindings[5]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[13]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[9]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[20]
                , (androidx.core.widget.ContentLoadingProgressBar) bindings[22]
                , (android.widget.TextView) bindings[19]
                , (android.widget.ImageView) bindings[6]
                , (app.ui.binding.AbstractTwoTextBinding) bindings[2]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[16]
                , (android.widget.ImageView) bindings[17]
        );
        // Links the included binding to this parent so that its rebinds run as part of this
        // binding's pass.
        setContainedBinding(this.firstRegisterButton);
        this.outerLayout = (ConstraintLayout) bindings[0];
        // Clears the binding tag read by mapBindings so the view no longer carries it.
        this.outerLayout.setTag(null);
        this.secondaryRootLayout = (ConstraintLayout) bindings[1];
        this.secondaryRootLayout.setTag(null);
        setContainedBinding(this.secondRegisterButton);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks this binding first, then each included binding; if any one has work pending,
            // the whole binding reports pending.
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (secondRegisterButton.hasPendingBindings()) {
            return true;
        }
        if (firstRegisterButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 4 marks this binding dirty. The children are invalidated before requestRebind,
            // so the single scheduled pass finds them dirty too.
            dirtyFlags = 4L;
        }
        secondRegisterButton.invalidateAll();
        firstRegisterButton.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // Runs any pending bindings of each included layout within this pass; this binding itself
        // has nothing to set beyond clearing its flag.
        executeBindingsOn(this.secondRegisterButton);
        executeBindingsOn(this.firstRegisterButton);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
