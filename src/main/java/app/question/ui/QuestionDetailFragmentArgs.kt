/*
 * Rebuilds the question detail screen's argument, a Long question id, from a Bundle and throws
 * IllegalArgumentException when "question_id" is absent.
 */
package app.question.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class QuestionDetailFragmentArgs(
  val questionId: Long
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): QuestionDetailFragmentArgs {
      bundle.classLoader = QuestionDetailFragmentArgs::class.java.classLoader
      val __questionId : Long
      if (bundle.containsKey("question_id")) {
        // The key is checked with containsKey first, since getLong returns 0 for a missing key.
        __questionId = bundle.getLong("question_id")
      } else {
        throw IllegalArgumentException("Required argument \"question_id\" is missing and does not have an android:defaultValue")
      }
      return QuestionDetailFragmentArgs(__questionId)
    }
  }
}
