/*
 * Assigns the given list-loaded listener directly to the fragment's package-visible listener
 * field.
 */
package jp.sytatro.walk.template.firstcall;

public abstract class ConsultationFragmentInjector {

  public static void injectListener(FirstCallDetailConsultationFragment fragment,
      FirstCallDetailConsultationFragment.ListLoadedListener listener) {
    fragment.listener = listener;
  }

}
