package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.pelmeto.WebLayoutIds;

/**
 * Binding of activity_web: the host of the web navigation graph.
 */
public abstract class ActivityWebBinding extends ViewDataBinding {
    public final FragmentContainerView navHostFragment;

    protected ActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FragmentContainerView navHostFragment) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navHostFragment = navHostFragment;
    }

    /**
     * Inflates with no parent and without attaching, so the caller adds the returned root itself.
     */
    public static ActivityWebBinding inflate(LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWebBinding inflateWithComponent(LayoutInflater inflater, Object component) {
        return (ActivityWebBinding) inflateInternal(inflater, WebLayoutIds.LAYOUT_WEB_ACTIVITY, null, false, component);
    }
}
