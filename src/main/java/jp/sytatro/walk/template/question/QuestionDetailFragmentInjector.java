/*
 * Stores the given DetailAssistedFactory in the viewModelAssistedFactory field of the given
 * QuestionDetailFragment.
 */
package jp.sytatro.walk.template.question;

public abstract class QuestionDetailFragmentInjector {
   public static void injectDetailFragment(QuestionDetailFragment fragment, QuestionDetailViewModel.DetailAssistedFactory factory) {
      fragment.viewModelAssistedFactory = factory;
   }
}
