package app.hilt.viewmodel;

import component.ComponentBuilderProvider;

import java.util.Set;

import provider.ClassNameProvider;

public abstract class ViewModelFactoryModule implements ClassNameProvider {
  /**
   * Stores the key set and builder by reference. Later changes to the set are visible to the
   * factories.
   */
  public static ViewModelFactories.ViewModelFactoryProvider provideFactoryBuilder(
      Set<String> viewModelKeys,
      ComponentBuilderProvider viewModelComponentBuilder) {
    return new ViewModelFactories.ViewModelFactoryProvider(viewModelKeys, viewModelComponentBuilder);
  }
}
