/*
 * Binds one Point2 item to the price layout: the item's description goes to nameView, and its
 * amount, formatted with the default-locale NumberFormat, goes to priceView. setItem and
 * setVariable store the item, set dirty bit 0x1 and request a rebind, while invalidateAll sets bit
 * 0x2. executeBindings takes and clears the flags under the lock, then recomputes and writes both
 * texts if either bit was set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import dto.Point2;
import res.BindingRes;
import res.IdResources;

import java.text.NumberFormat;

public class ItemPriceBindingImpl extends ItemPriceBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray viewIdMap;

    static {
        // Only views without expressions have id entries here. Indexes 1 and 2, the price and name
        // views that receive text, are found by mapBindings through the tags the layout gives
        // bound views, and the constructor clears those tags afterwards.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(IdResources.priceRow, 3);
        viewIdMap.put(IdResources.extraView, 4);
        viewIdMap.put(IdResources.guideline, 5);
        viewIdMap.put(IdResources.priceLabel, 6);
        viewIdMap.put(IdResources.separator, 7);
    }
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * At -1 every bit is set, until the constructor's invalidateAll replaces the value with 0x2.
     */
    private long dirtyFlags = -1L;

    public ItemPriceBindingImpl(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Eight slots: the root at 0, the two bound text views at 1 and 2, and the five mapped ids
        // at 3 to 7.
        this(bindingComponent,  root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewIdMap));
    }

    private ItemPriceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // nameView comes from index 2 and priceView from index 1, the reverse of their order in
        // the parameter list.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (View) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (Guideline) bindings[5]
                , (android.widget.TextView) bindings[1]
                , (LinearLayout) bindings[3]
                , (android.widget.TextView) bindings[4]
        );
        // The bound views' tags are cleared once they have been located.
        this.nameView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.priceView.setTag(null);


        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setItem(@androidx.annotation.Nullable Point2 Item) {
        // The field is written outside the lock. The dirty bit set just after it is what makes the
        // next pass read the new item.
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies observers of the item property, then schedules a pass. Several calls before
        // that pass collapse into one because the bit is only ORed in.
        notifyPropertyChanged(BindingRes.item);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 marks a full refresh. executeBindings tests the mask 0x3, so this recomputes
            // the texts exactly as setItem would.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings(){
        long langCache = 0L;
        java.lang.String descriptionCache = null;
        java.lang.String itemPrice = null;
        // Snapshots the flags and clears them under the lock. A setItem that arrives while binding
        // sets a fresh bit and gets its own pass.
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once so that both texts come from the same item.
        Point2 item = this.item;


        if ((dirtyFlags & 0x3L) != 0) {
            // With a null item, langCache stays 0 and descriptionCache stays null, so the price
            // shows a formatted zero and the name shows no text.
            if (item != null) {
                // read item.amount
                langCache = item.getAmount();
                // read item.description
                descriptionCache = item.getDescription();
            }
            // Example: an amount of 1234567 formats as 1,234,567 in an English locale; other
            // locales use their own grouping separators.
            itemPrice = NumberFormat.getInstance().format(langCache);
        }
        // Uses the same mask as above, so text is written only right after it has been recomputed.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.nameView, descriptionCache);
            TextViewBindingAdapter.setText(this.priceView, itemPrice);
        }
    }
    //flag mapping
    // flag 0 (0x1L): item
    //flag 1 (0x2L): null
    // flag mapping end

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // A non-Point2 value for this id fails at the cast. Any other id returns false to tell the
        // caller that the variable is not here.
        if (BindingRes.item == variableId) {
            setItem((Point2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The item is not observed, so changes inside it appear only after another setItem or
        // invalidateAll.
        return false;
    }
}
