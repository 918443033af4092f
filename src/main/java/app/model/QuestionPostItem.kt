/*
 * Holds a question post's text, a speciality number and an optional image file.
 */
package app.model

import java.io.File

data class QuestionPostItem(
    val content: String,
    val speciality: Int,
    val image: File?,
)
