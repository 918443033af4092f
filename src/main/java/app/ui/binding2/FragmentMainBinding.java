/*
 * Typed handle to the views of the main fragment layout. It exposes eighteen final references, and
 * two of them are nested bindings (ImageRowBinding and ItemDummyRallyFitnessBinding) rather than
 * plain views. The fields are assigned once, in the protected constructor, which
 * FragmentMainBindingImpl calls with views taken from its mapped slot array. Code that uses the
 * binding reads these fields directly instead of looking views up by id.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.sytatro.walk.template.core.presentation.ui.view.TopCropImageView;

public abstract class FragmentMainBinding extends ViewDataBinding {
    @NonNull
    public final View headerView;
    @NonNull
    public final RecyclerView primaryRecycler;
    @NonNull
    public final View dividerView;
    @NonNull
    public final RecyclerView secondaryRecycler;
    @NonNull
    public final Guideline guideline;
    /**
     * This is a nested binding for an included layout, not a View, so its own fields give access
     * to the inner views.
     */
    @NonNull
    public final ImageRowBinding itemDummyMile;
    @NonNull
    public final ImageView imageBanner;
    @NonNull
    public final ConstraintLayout containerTop;
    @NonNull
    public final ConstraintLayout containerMiddle;
    @NonNull
    public final ConstraintLayout containerBottom;
    @NonNull
    public final View spacerTopView;
    @NonNull
    public final View spacerBottomView;
    @NonNull
    public final ConstraintLayout containerFooter;
    @NonNull
    public final View footerDivider;
    @NonNull
    public final RecyclerView listRecycler;
    @NonNull
    public final TopCropImageView cropImage;
    /**
     * This is a second nested binding; FragmentMainBindingImpl tracks changes to it through its
     * own dirty bit.
     */
    @NonNull
    public final ItemDummyRallyFitnessBinding itemDummyRallyFitness;
    @NonNull
    public final ImageView imageOverlay;

    /**
     * The parameter order here fixes which array slot the subclass must cast for each field, so
     * adding a field means changing both signatures together.
     */
    protected FragmentMainBinding(Object bindingComponent, View root, int localFieldCount
        , View headerView
        , RecyclerView primaryRecycler
        , View dividerView
        , RecyclerView secondaryRecycler
        , Guideline guideline
        , ImageRowBinding itemDummyMile
        , ImageView imageBanner
        , ConstraintLayout containerTop
        , ConstraintLayout containerMiddle
        , ConstraintLayout containerBottom
        , View spacerTopView
        , View spacerBottomView
        , ConstraintLayout containerFooter
        , View footerDivider
        , RecyclerView listRecycler
        , TopCropImageView cropImage
        , ItemDummyRallyFitnessBinding itemDummyRallyFitness
        , ImageView imageOverlay
    ) {
        // localFieldCount is handed to ViewDataBinding, which uses it to size its observed-field
        // tracking; the subclass passes 2, one for each included binding.
        super(bindingComponent, root, localFieldCount);
        this.headerView = headerView;
        this.primaryRecycler = primaryRecycler;
        this.dividerView = dividerView;
        this.secondaryRecycler = secondaryRecycler;
        this.guideline = guideline;
        this.itemDummyMile = itemDummyMile;
        this.imageBanner = imageBanner;
        this.containerTop = containerTop;
        this.containerMiddle = containerMiddle;
        this.containerBottom = containerBottom;
        this.spacerTopView = spacerTopView;
        this.spacerBottomView = spacerBottomView;
        this.containerFooter = containerFooter;
        this.footerDivider = footerDivider;
        this.listRecycler = listRecycler;
        this.cropImage = cropImage;
        this.itemDummyRallyFitness = itemDummyRallyFitness;
        this.imageOverlay = imageOverlay;
    }
}
