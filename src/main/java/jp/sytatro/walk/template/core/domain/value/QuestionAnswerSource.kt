/*
 * Parcelable sealed type with three cases, Detail, History and Search, that all carry the same
 * question id and answer id pair. Callers can branch on the case and still read both ids from the
 * base type.
 */
package jp.sytatro.walk.template.core.domain.value

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class QuestionAnswerSource : Parcelable {

    abstract val questionId: Long
    abstract val answerId: Long

    @Parcelize
    data class Detail(
        override val questionId: Long,
        override val answerId: Long
    ) : QuestionAnswerSource()

    @Parcelize
    data class History(
        override val questionId: Long,
        override val answerId: Long
    ) : QuestionAnswerSource()

    @Parcelize
    data class Search(
        override val questionId: Long,
        override val answerId: Long
    ) : QuestionAnswerSource()
}
