/*
 * Creates the ViewModelFactoryProvider from the key set and component builder that the factories
 * later pass into HiltViewModelFactory.
 */
package app.hilt.viewmodel;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

import java.util.Set;


public abstract class ViewModelFactoryModule {
  public static ViewModelFactories.ViewModelFactoryProvider provideFactoryBuilder(
      Set<String> viewModelKeys,
      ViewModelComponentBuilder viewModelComponentBuilder) {
    return new ViewModelFactories.ViewModelFactoryProvider(viewModelKeys, viewModelComponentBuilder);
  }
}
