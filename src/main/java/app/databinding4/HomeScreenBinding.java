/*
 * Abstract binding that holds nineteen views of a screen as public final fields, set once by the
 * protected constructor. Among them are three RecyclerViews, a Guideline and two fields typed as
 * other bindings. It has no inflate methods and no variables, so an instance comes from a subclass
 * that passes the views in this parameter order.
 */
package app.databinding4;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.sytatro.walk.template.rally.view.IndicatorImageView;

public abstract class HomeScreenBinding extends ViewDataBinding {

    public final View headerDivider;

    public final RecyclerView primaryList;

    public final View footerDivider;

    public final RecyclerView secondaryList;

    /**
     * A Guideline only positions other constraints and is not drawn.
     */
    public final Guideline splitGuideline;

    /**
     * This field is a whole ThumbnailRowBinding rather than a view, so its icons and label are
     * reached through it, for example headerRow.labelText.
     */
    public final ThumbnailRowBinding headerRow;

    public final ImageView heroImage;

    public final ConstraintLayout summaryLayout;

    public final ConstraintLayout chartLayout;

    public final ConstraintLayout actionLayout;

    public final View topShadow;

    public final View bottomShadow;

    public final ConstraintLayout footerLayout;

    public final View overlayView;

    public final RecyclerView tagList;

    public final IndicatorImageView pageIndicator;

    public final ImageView closeIcon;

    /**
     * This is also a nested binding, not a view, so its views are reached through its own fields.
     */
    public final MileItemBaseBinding bannerRow;

    public final ImageView menuIcon;

    /**
     * headerRow and bannerRow must be passed as bindings that are already built, in these same
     * positions, because they are stored as given.
     */
    protected HomeScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View headerDivider, RecyclerView primaryList, View footerDivider,
            RecyclerView secondaryList, Guideline splitGuideline, ThumbnailRowBinding headerRow,
            ImageView heroImage, ConstraintLayout summaryLayout, ConstraintLayout chartLayout,
            ConstraintLayout actionLayout, View topShadow, View bottomShadow,
            ConstraintLayout footerLayout, View overlayView, RecyclerView tagList,
            IndicatorImageView pageIndicator, ImageView closeIcon, MileItemBaseBinding bannerRow,
            ImageView menuIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerDivider = headerDivider;
        this.primaryList = primaryList;
        this.footerDivider = footerDivider;
        this.secondaryList = secondaryList;
        this.splitGuideline = splitGuideline;
        this.headerRow = headerRow;
        this.heroImage = heroImage;
        this.summaryLayout = summaryLayout;
        this.chartLayout = chartLayout;
        this.actionLayout = actionLayout;
        this.topShadow = topShadow;
        this.bottomShadow = bottomShadow;
        this.footerLayout = footerLayout;
        this.overlayView = overlayView;
        this.tagList = tagList;
        this.pageIndicator = pageIndicator;
        this.closeIcon = closeIcon;
        this.bannerRow = bannerRow;
        this.menuIcon = menuIcon;
    }
}
