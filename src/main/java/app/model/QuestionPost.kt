package app.model

import java.io.File

/**
 * A question as entered in the consultation form, with its optional image.
 */
data class QuestionPost(
    val content: String,
    val speciality: Int,
    val image: File?
)
