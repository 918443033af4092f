/*
 * Sets a detail fragment's viewModelFactory field directly to the given factory.
 */
package jp.sytatro.walk.template.rally;

public abstract class RallyDetailFragmentMembersInjector {
  public static void injectViewModelFactory(RallyDetailFragment fragment,
      RallyDetailViewModel.AssistedFactory factory) {
    fragment.viewModelFactory = factory;
  }
}
