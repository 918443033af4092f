/*
 * Gives typed access to the three views of the mission-list layout: a scroll view, the list and a
 * loading bar. Both inflate methods end in ViewDataBinding.inflateInternal, which inflates the
 * layout and returns a concrete subclass of this abstract type. That subclass's constructor fills
 * the final fields.
 */
package jp.sytatro.walk.template.mission.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import xp.MissionLayouts;

/** Binding of the mission list. */
public abstract class FragmentMissionBinding extends ViewDataBinding {
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final RecyclerView missionList;
    @NonNull
    public final ContentLoadingProgressBar loadingView;

    protected FragmentMissionBinding(Object _bindingComponent, View _root, int _localFieldCount, NestedScrollView scrollView, RecyclerView missionList, ContentLoadingProgressBar loadingView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scrollView = scrollView;
        this.missionList = missionList;
        this.loadingView = loadingView;
    }

    @NonNull
    public static FragmentMissionBinding inflate(@NonNull LayoutInflater inflater) {
        // Fills in the component set through DataBindingUtil.setDefaultComponent, which may be
        // null, and delegates to the two-argument form.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and false for attaching, the root comes back detached and its
        // layout_* attributes are ignored until some container adds it.
        return (FragmentMissionBinding) inflateInternal(inflater, MissionLayouts.FRAGMENT_MISSION, null, false, bindingComponent);
    }
}
