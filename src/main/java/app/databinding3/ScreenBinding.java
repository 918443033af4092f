/*
 * Declares the 24 views of a screen layout as public final fields and creates the binding through
 * static inflate methods. The constructor stores what a subclass passes in. Both inflate overloads
 * reach inflateInternal with LayoutIds.screen and cast the result to this type. Callers work with
 * the views through the fields and with the root through the inherited getRoot.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;

import app.question.ui.LayoutIds;

public abstract class ScreenBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final ImageView headerIcon;

    @NonNull
    public final LinearLayout bodyLayout;

    @NonNull
    public final TextView bodyText;

    /**
     * loadingBar is a ContentLoadingProgressBar, whose show() and hide() delay the change so a
     * short load does not flash the bar.
     */
    @NonNull
    public final ContentLoadingProgressBar loadingBar;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final ImageView emptyIcon;

    @NonNull
    public final TextView emptyText;

    /**
     * The concrete binding fills retryText from the view with id messageText, in slot 21.
     */
    @NonNull
    public final TextView retryText;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final ConstraintLayout toolbarLayout;

    /**
     * Filled from the constructor parameter searchField; the field and parameter names differ.
     */
    @NonNull
    public final EditText questionSearchEditText;

    @NonNull
    public final ConstraintLayout filterLayout;

    @NonNull
    public final TextView filterText;

    @NonNull
    public final TextView sortText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final ImageView floatingIcon;

    /**
     * Filled from the constructor parameter chipGroup, so the ChipGroup appears under a different
     * name here.
     */
    @NonNull
    public final ChipGroup suggestionContainer;

    @NonNull
    public final FrameLayout overlayFrame;

    @NonNull
    public final ImageView overlayIcon;

    /**
     * Parameters are stored in declaration order, and two are renamed on the way: searchField
     * becomes questionSearchEditText and chipGroup becomes suggestionContainer. A subclass must
     * therefore match by position, not by name.
     */
    protected ScreenBinding(Object bindingComponent, View root, int localFieldCount, @NonNull LinearLayout headerLayout, @NonNull TextView headerText, @NonNull ImageView headerIcon, @NonNull LinearLayout bodyLayout, @NonNull TextView bodyText, @NonNull ContentLoadingProgressBar loadingBar, @NonNull FrameLayout contentFrame, @NonNull ImageView emptyIcon, @NonNull TextView emptyText, @NonNull TextView retryText, @NonNull TextView actionText, @NonNull ImageButton closeButton, @NonNull ConstraintLayout toolbarLayout, @NonNull EditText searchField, @NonNull ConstraintLayout filterLayout, @NonNull TextView filterText, @NonNull TextView sortText, @NonNull TextView countText, @NonNull RecyclerView itemList, @NonNull NestedScrollView scrollView, @NonNull ImageView floatingIcon, @NonNull ChipGroup chipGroup, @NonNull FrameLayout overlayFrame, @NonNull ImageView overlayIcon) {
        super(bindingComponent, root, localFieldCount);
        this.headerLayout = headerLayout;
        this.headerText = headerText;
        this.headerIcon = headerIcon;
        this.bodyLayout = bodyLayout;
        this.bodyText = bodyText;
        this.loadingBar = loadingBar;
        this.contentFrame = contentFrame;
        this.emptyIcon = emptyIcon;
        this.emptyText = emptyText;
        this.retryText = retryText;
        this.actionText = actionText;
        this.closeButton = closeButton;
        this.toolbarLayout = toolbarLayout;
        this.questionSearchEditText = searchField;
        this.filterLayout = filterLayout;
        this.filterText = filterText;
        this.sortText = sortText;
        this.countText = countText;
        this.itemList = itemList;
        this.scrollView = scrollView;
        this.floatingIcon = floatingIcon;
        this.suggestionContainer = chipGroup;
        this.overlayFrame = overlayFrame;
        this.overlayIcon = overlayIcon;
    }

    /**
     * getDefaultComponent is null unless a default component was set through DataBindingUtil.
     */
    @NonNull
    public static ScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default binding component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ScreenBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
            // The root is inflated detached (null parent, attachToParent false), so the caller
            // adds getRoot to its container. The cast fails with ClassCastException if the library
            // creates another binding type.
            return (ScreenBinding) inflateInternal(
                inflater,
                LayoutIds.screen,
                null,
                false,
                bindingComponent
            );
        }
}
