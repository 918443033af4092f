/*
 * Produces the ViewModelProvider.Factory for an activity or fragment. The static methods obtain a
 * ViewModelFactoryProvider through a Hilt entry point on the host. The provider then combines the
 * host as saved-state owner, the host's arguments as defaults, and the caller's default factory
 * with its stored key set and component builder to make a HiltViewModelFactory.
 */
package app.hilt.viewmodel;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import androidx.savedstate.SavedStateRegistryOwner;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.internal.Preconditions;

import java.util.Set;

public abstract class ViewModelFactories {
  /**
   * Read from the activity by getActivityViewModelFactory.
   */
  public interface ActivityEntryPoint {
    ViewModelFactoryProvider getActivityFactoryProvider();
  }

  public interface FragmentEntryPoint {
    ViewModelFactoryProvider getFragmentFactoryProvider();
  }

  /**
   * Holds the key set and component builder that are passed into every factory it creates.
   */
  public static final class ViewModelFactoryProvider {
    private final Set<String> viewModelKeys;
    private final ViewModelComponentBuilder viewModelComponentBuilder;

    ViewModelFactoryProvider(
        Set<String> viewModelKeys,
        ViewModelComponentBuilder viewModelComponentBuilder) {
      this.viewModelKeys = viewModelKeys;
      this.viewModelComponentBuilder = viewModelComponentBuilder;
    }

    private ViewModelProvider.Factory createViewModelFactory(
        SavedStateRegistryOwner owner,
        Bundle defaultArgs,
        ViewModelProvider.Factory defaultFactory) {
      // checkNotNull makes a null default factory fail here, before the delegate branch first uses
      // it.
      return new HiltViewModelFactory(
          owner,
          defaultArgs,
          viewModelKeys,
          Preconditions.checkNotNull(defaultFactory),
          viewModelComponentBuilder);
    }

    ViewModelProvider.Factory activityViewModelFactory(
        ComponentActivity activity, ViewModelProvider.Factory defaultFactory) {
      // The activity's defaults are the extras of its launching intent, or null when it has no
      // intent.
      return createViewModelFactory(
          activity,
          activity.getIntent() != null ? activity.getIntent().getExtras() : null,
          defaultFactory);
    }

    ViewModelProvider.Factory fragmentViewModelFactory(
        Fragment fragment, ViewModelProvider.Factory defaultFactory) {
      // The fragment's arguments serve as defaults and may be null.
      return createViewModelFactory(
          fragment,
          fragment.getArguments(),
          defaultFactory);
    }
  }

  /**
   * The public path for activities: entry point, then provider, then a new factory on each call.
   */
  public static ViewModelProvider.Factory getActivityViewModelFactory(
      ComponentActivity activity, ViewModelProvider.Factory defaultFactory) {
    return EntryPoints.get(activity, ActivityEntryPoint.class)
        .getActivityFactoryProvider()
        .activityViewModelFactory(activity, defaultFactory);
  }

  public static ViewModelProvider.Factory getFragmentViewModelFactory(
      Fragment fragment, ViewModelProvider.Factory defaultFactory) {
    return EntryPoints.get(fragment, FragmentEntryPoint.class)
        .getFragmentFactoryProvider()
        .fragmentViewModelFactory(fragment, defaultFactory);
  }
}
