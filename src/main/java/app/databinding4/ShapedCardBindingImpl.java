/*
 * Concrete binding for the shaped card, with no variables. viewIdMap gives the eleven card views
 * slots 1 to 11, and mapBindings fills a twelve-slot array whose slot 0 is the outer
 * ConstraintLayout. The constructor passes the slots to the base class in its parameter order. It
 * keeps the outer layout privately as outerLayout, tags it with this binding and requests a first
 * rebind; later binding only clears one dirty flag.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.navigation.args.RallyViewIds;

public class ShapedCardBindingImpl extends ShapedCardBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Every id has a card prefix and feeds the base field with the same suffix, for example
     * cardRootLayout feeds rootLayout and cardAvatarImage feeds avatarImage.
     */
    private static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(RallyViewIds.cardRootLayout, 1);
        viewIdMap.put(RallyViewIds.cardThumbnailImage, 2);
        viewIdMap.put(RallyViewIds.cardProgressIndicator, 3);
        viewIdMap.put(RallyViewIds.cardPhotoImage, 4);
        viewIdMap.put(RallyViewIds.cardSubtitleText, 5);
        viewIdMap.put(RallyViewIds.cardSpacer, 6);
        viewIdMap.put(RallyViewIds.cardContentLayout, 7);
        viewIdMap.put(RallyViewIds.cardTitleText, 8);
        viewIdMap.put(RallyViewIds.cardAvatarImage, 9);
        viewIdMap.put(RallyViewIds.cardIconImage, 10);
        viewIdMap.put(RallyViewIds.cardBottomSpacer, 11);
    }

    private final ConstraintLayout outerLayout;

    /**
     * Starts as -1, with every bit dirty, until the constructor's invalidateAll() call sets it to 0x1.
     */
    private long dirtyFlags = -1;

    public ShapedCardBindingImpl(DataBindingComponent component, View root) {
        // Twelve slots cover the outer root at 0 plus the eleven mapped ids.
        this(component, root, mapBindings(component, root, 12, includedLayouts, viewIdMap));
    }

    private ShapedCardBindingImpl(final DataBindingComponent component,
            View root, Object[] bindings) {
        // avatarImage, the first view parameter, comes from slot 9 and rootLayout from slot 1, so
        // the casts run out of slot order; both the indices and the types must match viewIdMap.
        super(component, root, 0, (ShapeableImageView) bindings[9], (ShapeableImageView) bindings[2], (ImageView) bindings[10], (TextView) bindings[8], (Space) bindings[6], (ConstraintLayout) bindings[7], (ShapeableImageView) bindings[4], (ConstraintLayout) bindings[1], (CircularProgressIndicator) bindings[3], (TextView) bindings[5], (Space) bindings[11]);

        this.outerLayout = (ConstraintLayout) bindings[0];
        // Slot 0 is the true root, which is a different view from the inner one the base class
        // calls rootLayout.
        this.outerLayout.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        // The flag is set before the rebind is requested, so hasPendingBindings already reports
        // true while the rebind is pending.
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
