/*
 * Maps question status strings to constants; fromValue throws NoSuchElementException on an
 * unrecognised string.
 */
package app.model

enum class QuestionStatus(val value: String) {
    WaitingForAnswer("waiting_for_answer"),
    WaitingForReviewOrReply("waiting_for_review_or_reply"),
    Done("done");

    companion object {
        fun fromValue(value: String): QuestionStatus = QuestionStatus.values().first { it.value == value }
    }
}
