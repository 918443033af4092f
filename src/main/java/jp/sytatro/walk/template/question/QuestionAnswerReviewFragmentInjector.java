/*
 * Sets the viewModelAssistedFactory field of the given QuestionAnswerReviewFragment to the given
 * ReviewAssistedFactory.
 */
package jp.sytatro.walk.template.question;

public abstract class QuestionAnswerReviewFragmentInjector {
   public static void injectAnswerReviewFragment(QuestionAnswerReviewFragment fragment, QuestionAnswerReviewViewModel.ReviewAssistedFactory factory) {
      fragment.viewModelAssistedFactory = factory;
   }
}
