/*
 * Request body that carries the ids of the chosen options under the JSON key selected_options.
 */
package jp.sytatro.walk.template.core.infrastructure.response.mission

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MissionAnswerRequest(
  @param:Json(name = "selected_options")
  val selectedOptions: List<Long>,
)
