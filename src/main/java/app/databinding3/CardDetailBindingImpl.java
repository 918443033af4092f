/*
 * Wraps an inflated card layout in a binding that holds typed view references but binds no data.
 * The static block assigns nine view ids to slots 1 to 9. The public constructor lets
 * ViewDataBinding.mapBindings fill a ten-slot array from the view tree. The private constructor
 * then casts each slot and hands it to the superclass, keeping slot 0 as the root. One dirty flag
 * links invalidateAll, executeBindings and hasPendingBindings.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.question.ui.ViewIds;

public class CardDetailBindingImpl extends CardSummaryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    @NonNull
    private final ConstraintLayout RES_ANNOTATION_PROCESSORrootLayout;

    /**
     * The initial -1 never survives construction, because invalidateAll in the constructor sets it
     * to 1.
     */
    private long RES_ANNOTATION_PROCESSORdirtyFlags = -1;

    static {
        sIncludes = null;
        // view id -> index in the bindings array
        SparseIntArray includedLayouts = sViewsWithIds = new SparseIntArray();
        // The number is the array slot the private constructor reads, so cardFooterText in slot 9
        // becomes the first view argument.
        includedLayouts.put(ViewIds.cardView, 1);
        includedLayouts.put(ViewIds.cardHeader, 2);
        includedLayouts.put(ViewIds.cardTitle, 3);
        includedLayouts.put(ViewIds.cardIcon, 4);
        includedLayouts.put(ViewIds.cardSubtitle, 5);
        includedLayouts.put(ViewIds.cardBody, 6);
        includedLayouts.put(ViewIds.cardRow, 7);
        includedLayouts.put(ViewIds.cardRowText, 8);
        includedLayouts.put(ViewIds.cardFooterText, 9);
    }

    public CardDetailBindingImpl(@NonNull DataBindingComponent component, @NonNull View root) {
        // Ten slots cover the nine mapped ids plus slot 0 for the root view.
        this(component, root, ViewDataBinding.mapBindings(component, root, 10, sIncludes, sViewsWithIds));
    }
    private CardDetailBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.RES_ANNOTATION_PROCESSORrootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root view.
        this.RES_ANNOTATION_PROCESSORrootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a rebind only clears the flag that
            // hasPendingBindings reads.
            this.RES_ANNOTATION_PROCESSORdirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.RES_ANNOTATION_PROCESSORdirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.RES_ANNOTATION_PROCESSORdirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells the caller that no variable with this id exists on this layout.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
