package jp.sytatro.walk.template.question.value

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import logs.LogItem

/**
 * Moshi writes searchWords under the key search_words, and it may be null.
 */
@JsonClass(generateAdapter = true)
data class QuestionSearchQueryLog(
    @Json(name = "search_words")
    val searchWords: String?,
    @Json(name = "resource")
    val resource: String
) : LogItem
