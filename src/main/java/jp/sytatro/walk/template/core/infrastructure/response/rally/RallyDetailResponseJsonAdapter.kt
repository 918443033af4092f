/*
 * Reads and writes the JSON object for RallyDetailResponse, mapping the keys step_progress, status
 * and checkpoints to the properties stepProgress, status and checkpoints. fromJson walks the
 * object's keys once. It matches each key against options by index and passes the value to the
 * matching adapter, each obtained from the Moshi instance given to the constructor. toJson writes
 * the three keys back in a fixed order, whatever order they were read in.
 */
package jp.sytatro.walk.template.core.infrastructure.response.rally

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class RallyDetailResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RallyDetailResponse>() {
  /**
   * Each name's position here is its branch number in fromJson's when, so reordering these strings
   * means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("step_progress",
      "status", "checkpoints")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "stepProgress")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  /**
   * Built as the parameterized type List<CheckpointResponse> so that each element goes through
   * Moshi's adapter for CheckpointResponse.
   */
  private val listOfCheckpointResponseAdapter: JsonAdapter<List<CheckpointResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CheckpointResponse::class.java),
      emptySet(), "checkpoints")

  override fun fromJson(reader: JsonReader): RallyDetailResponse {
    reader.beginObject()
    // These nullable locals record which keys have appeared; if a key repeats in the object, the
    // later value overwrites the earlier one.
    var stepProgress: Int? = null
    var status: String? = null
    var checkpoints: List<CheckpointResponse>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> stepProgress = intAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("stepProgress",
            "step_progress", reader)
        1 -> status = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("status",
            "status", reader)
        2 -> checkpoints = listOfCheckpointResponseAdapter.fromJson(reader) ?:
            throw com.squareup.moshi.internal.Util.unexpectedNull("checkpoints", "checkpoints", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name leaves the reader at the next key, so the loop
          // can continue.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A local still null here means its key never appeared, so construction fails with an error
    // naming both the property and the JSON key, for example stepProgress and step_progress.
    return RallyDetailResponse(
        stepProgress = stepProgress ?: throw com.squareup.moshi.internal.Util.missingProperty("stepProgress",
            "step_progress", reader),
        status = status ?: throw com.squareup.moshi.internal.Util.missingProperty("status", "status", reader),
        checkpoints = checkpoints ?: throw com.squareup.moshi.internal.Util.missingProperty("checkpoints", "checkpoints",
            reader)
    )
  }

  /**
   * Only non-null values can be written; a null value throws unless the adapter is wrapped with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: RallyDetailResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("step_progress")
    intAdapter.toJson(writer, value_.stepProgress)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("checkpoints")
    listOfCheckpointResponseAdapter.toJson(writer, value_.checkpoints)
    writer.endObject()
  }

  /**
   * Capacity 41 is the exact result length: 21 characters for "GeneratedJsonAdapter(", 19 for
   * "RallyDetailResponse" and 1 for ")".
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("RallyDetailResponse").append(')') }
}
