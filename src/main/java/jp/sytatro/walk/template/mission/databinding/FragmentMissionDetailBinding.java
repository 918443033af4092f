/*
 * Gives typed handles on the list and progress bar of the mission-detail layout. The two inflate
 * methods chain: the one-argument form supplies the default binding component, and the
 * two-argument form inflates the layout id from MissionLayouts without a parent.
 */
package jp.sytatro.walk.template.mission.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import xp.MissionLayouts;

/** Binding of the mission detail: its rows and the progress indicator. */
public abstract class FragmentMissionDetailBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ContentLoadingProgressBar progressView;

    /**
     * Used by the generated subclass. The view arguments land in final fields, so a binding keeps
     * the same views for its whole life.
     */
    protected FragmentMissionDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, ContentLoadingProgressBar progressView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.progressView = progressView;
    }

    @NonNull
    public static FragmentMissionDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMissionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The cast only narrows the generic result of inflateInternal. The returned root is not
        // attached to any parent, so the caller must add it.
        return (FragmentMissionDetailBinding) inflateInternal(inflater, MissionLayouts.FRAGMENT_MISSION_DETAIL, null, false, bindingComponent);
    }
}
