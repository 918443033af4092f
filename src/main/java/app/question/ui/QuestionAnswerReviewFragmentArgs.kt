/*
 * Holds the one required navigation argument of the question answer review screen and rebuilds it
 * from a Bundle entry under "question_answer_source". fromBundle throws IllegalArgumentException
 * when the key is absent or holds null. It throws UnsupportedOperationException when
 * QuestionAnswerSource is neither Parcelable nor Serializable.
 */
package app.question.ui

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import jp.sytatro.walk.template.core.domain.value.QuestionAnswerSource
import androidx.navigation.NavArgs

data class QuestionAnswerReviewFragmentArgs(
  val questionAnswerSource: QuestionAnswerSource
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): QuestionAnswerReviewFragmentArgs {
      // The class loader is set before reading so that a Parcelable or Serializable value of this
      // app's types can be unpacked from the bundle.
      bundle.classLoader = QuestionAnswerReviewFragmentArgs::class.java.classLoader
      val __questionAnswerSource : QuestionAnswerSource?
      if (bundle.containsKey("question_answer_source")) {
        if (Parcelable::class.java.isAssignableFrom(QuestionAnswerSource::class.java) ||
            Serializable::class.java.isAssignableFrom(QuestionAnswerSource::class.java)) {
          __questionAnswerSource = bundle.get("question_answer_source") as QuestionAnswerSource?
        } else {
          throw UnsupportedOperationException(QuestionAnswerSource::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__questionAnswerSource == null) {
          throw IllegalArgumentException("Argument \"question_answer_source\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"question_answer_source\" is missing and does not have an android:defaultValue")
      }
      return QuestionAnswerReviewFragmentArgs(__questionAnswerSource)
    }
  }
}
