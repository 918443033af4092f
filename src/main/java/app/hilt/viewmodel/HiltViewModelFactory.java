/*
 * Routes ViewModel creation: classes whose names are in the key set are built through a
 * saved-state factory that makes a fresh component for each instance, while every other class goes
 * to the delegate factory. For a listed class, the saved-state factory supplies a
 * SavedStateHandle. The component builder receives that handle plus a new lifecycle object, and
 * the built component's entry point yields a map from class name to provider. The provider creates
 * the instance, and the lifecycle's dispose is attached as a closeable so cleared listeners run
 * when the ViewModel is cleared.
 */
package app.hilt.viewmodel;

import android.os.Bundle;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import androidx.savedstate.SavedStateRegistryOwner;

import dagger.hilt.EntryPoints;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

public final class HiltViewModelFactory implements ViewModelProvider.Factory {

  /**
   * Fully qualified class names; membership alone decides the routing in both create overloads.
   */
  private final Set<String> viewModelKeys;
  private final ViewModelProvider.Factory delegate;
  private final AbstractSavedStateViewModelFactory viewModelProvider;

  public HiltViewModelFactory(
      SavedStateRegistryOwner owner,
      Bundle defaultArgs,
      Set<String> viewModelKeys,
      ViewModelProvider.Factory delegateFactory,
      dagger.hilt.android.internal.builders.ViewModelComponentBuilder componentBuilderProvider) {
    this.viewModelKeys = viewModelKeys;
    this.delegate = delegateFactory;
    // The anonymous subclass lets AbstractSavedStateViewModelFactory build the SavedStateHandle
    // from the owner's registry, seeded with defaultArgs, before the create method below runs.
    this.viewModelProvider =
        new AbstractSavedStateViewModelFactory(owner, defaultArgs) {
          @Override
          protected <T extends ViewModel> T create(
              String key,
              Class<T> modelClass,
              SavedStateHandle handle) {
            // A separate lifecycle per ViewModel, so clearing one instance disposes only its own
            // listeners.
            ViewModelComponentBuilder viewModelLifecycle = new ViewModelComponentBuilder();
            // get the ViewModel Component
            Object componentBuilder =
                componentBuilderProvider
                    .savedStateHandle(handle)
                    .viewModelLifecycle(viewModelLifecycle)
                    .build();
            ViewModelMapEntryPoint entryPoint =
                EntryPoints.get(componentBuilder, ViewModelMapEntryPoint.class);
            // The lookup uses the same name form as viewModelKeys; a class that is listed there
            // but missing from the map reaches the exception below.
            Provider<ViewModel> viewModelProvider =
                entryPoint.getViewModelMap().get(modelClass.getName());
            if (viewModelProvider == null) {
              throw new IllegalStateException(
                  "Expected the @HiltViewModel-annotated class '"
                      + modelClass.getName()
                      + "' to be available in the multi-binding of @HiltViewModelMap but none was found.");
            }
            //noinspection unchecked
            T viewModel = (T) viewModelProvider.get(); // create the mapped ViewModel
            // The closeable runs when the ViewModel is cleared, which tells every listener
            // registered on this lifecycle.
            viewModel.addCloseable(viewModelLifecycle::dispose);
            return viewModel;
          }
        };
  }

  @Override
  public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
    // For example, a listed class takes the saved-state path with its handle, while an unlisted
    // one is passed to the delegate unchanged.
    if (viewModelKeys.contains(modelClass.getName())) {
      return viewModelProvider.create(modelClass, extras);
    } else {
      return delegate.create(modelClass, extras);
    }
  }

  @Override
  public <T extends ViewModel> T create(Class<T> modelClass) {
    // Same routing for callers that pass no CreationExtras.
    if (viewModelKeys.contains(modelClass.getName())) {
      return viewModelProvider.create(modelClass);
    } else {
      return delegate.create(modelClass);
    }
  }

  /**
   * Read from each freshly built component to reach the map of class names to providers.
   */
  public interface ViewModelMapEntryPoint {

    Map<String, Provider<ViewModel>> getViewModelMap();
  }
}
