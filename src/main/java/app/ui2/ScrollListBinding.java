/*
 * Exposes a scrolling list screen's views as public final fields: header, name, email and count
 * texts, an avatar image, a constraint Group, a frame, a progress bar, a RecyclerView, and both a
 * ScrollView and a NestedScrollView. inflate passes the default binding component on, and
 * inflateWithComponent inflates LayoutIds.scrollList. The protected constructor sets every field
 * once.
 */
package app.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.res2.LayoutIds;

public abstract class ScrollListBinding extends ViewDataBinding {
    public final ImageView avatarImage;
    public final FrameLayout contentFrame;
    public final Group contentGroup;
    public final TextView countText;
    public final TextView emailText;
    public final TextView headerText;
    public final RecyclerView itemList;
    public final TextView nameText;
    public final NestedScrollView nestedScroll;
    public final ContentLoadingProgressBar progressBar;
    public final ConstraintLayout rootLayout;
    public final ScrollView scrollContainer;

    /**
     * Twelve views arrive positionally, headerText first and nestedScroll last, in an order
     * different from the field declarations. The implementation's casts must follow this parameter
     * list, or views end up in the wrong fields or a cast throws.
     */
    protected ScrollListBinding(Object bindingComponent, View root, int localFieldCount, TextView headerText, ImageView avatarImage, Group contentGroup, TextView nameText, TextView emailText, ScrollView scrollContainer, FrameLayout contentFrame, TextView countText, ContentLoadingProgressBar progressBar, RecyclerView itemList, ConstraintLayout rootLayout, NestedScrollView nestedScroll) {
        super(bindingComponent, root, localFieldCount);
        this.headerText = headerText;
        this.avatarImage = avatarImage;
        this.contentGroup = contentGroup;
        this.nameText = nameText;
        this.emailText = emailText;
        this.scrollContainer = scrollContainer;
        this.contentFrame = contentFrame;
        this.countText = countText;
        this.progressBar = progressBar;
        this.itemList = itemList;
        this.rootLayout = rootLayout;
        this.nestedScroll = nestedScroll;
    }

    public static ScrollListBinding inflate(LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ScrollListBinding inflateWithComponent(LayoutInflater inflater, Object bindingComponent) {
        // The null parent with attachToParent false returns a detached root, which the caller must
        // add to its own hierarchy.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.scrollList, null, false, bindingComponent);
    }
}
