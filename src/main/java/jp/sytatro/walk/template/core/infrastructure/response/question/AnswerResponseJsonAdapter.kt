/*
 * Reads and writes AnswerResponse as a JSON object with snake_case keys through Moshi. fromJson
 * walks the object once. It matches each key against options by index and hands the value to a
 * per-type adapter, taken from the Moshi instance at construction. It then builds the result in
 * one of two ways: through the regular constructor when doctor_icon was present, or otherwise
 * through a reflectively found constructor that takes a bit mask of omitted parameters. toJson
 * writes all ten keys in a fixed order with the same adapters.
 */
package jp.sytatro.walk.template.core.infrastructure.response.question

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AnswerResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AnswerResponse>() {
  /**
   * The position of each name here is the index selectName returns, so the when branches in
   * fromJson depend on this exact order; inserting a key shifts every later branch.
   */
  private val options: JsonReader.Options =
    JsonReader.Options.of("id",
        "doctor_icon",
        "doctor_sex",
        "doctor_display_name",
        "doctor_specialities",
        "tags",
        "reviewable",
        "review",
        "timestamp",
        "preview")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> =
    moshi.adapter(String::class.java, emptySet(), "doctorIcon")

  /**
   * Shared by doctor_sex, doctor_display_name, timestamp and preview; unlike with
   * nullableStringAdapter, each of these callers turns a JSON null into an error.
   */
  private val stringAdapter: JsonAdapter<String> =
    moshi.adapter(String::class.java, emptySet(), "doctorSex")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
    moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
        "doctorSpecialities")

  private val listOfTagsResponseAdapter: JsonAdapter<List<TagsResponse>> =
    moshi.adapter(Types.newParameterizedType(List::class.java, TagsResponse::class.java),
        emptySet(), "tags")

  private val booleanAdapter: JsonAdapter<Boolean> =
    moshi.adapter(Boolean::class.java, emptySet(), "reviewable")

  private val nullableAnswerReviewResponseAdapter: JsonAdapter<AnswerReviewResponse?> =
    moshi.adapter(AnswerReviewResponse::class.java, emptySet(), "review")

  /**
   * Holds the constructor after the first lookup, so the reflective search in fromJson runs once
   * per adapter; it is volatile so other threads see the stored value.
   */
  @Volatile
  private var constructorRef: Constructor<AnswerResponse>? = null

  /**
   * Each non-null property can fail in two ways: an explicit JSON null throws unexpectedNull while
   * reading, and a key never seen throws missingProperty after endObject. A duplicate key simply
   * overwrites the earlier value.
   */
  override fun fromJson(reader: JsonReader): AnswerResponse {
    var id: Long? = null
    var doctorIcon: String? = null
    var doctorSex: String? = null
    var doctorDisplayName: String? = null
    var doctorSpecialities: List<String>? = null
    var tags: List<TagsResponse>? = null
    var reviewable: Boolean? = null
    var review: AnswerReviewResponse? = null
    var timestamp: String? = null
    var preview: String? = null
    // Starts with every bit set; bit 1 stands for doctorIcon, the second constructor parameter,
    // and stays set while its key is absent.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 ->
            id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> {
            doctorIcon = nullableStringAdapter.fromJson(reader)
            // Clear the default bit of doctorIcon
            mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 ->
            doctorSex = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("doctorSex", "doctor_sex", reader)
        3 ->
            doctorDisplayName = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("doctorDisplayName", "doctor_display_name", reader)
        4 ->
            doctorSpecialities = listOfStringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("doctorSpecialities", "doctor_specialities", reader)
        5 ->
            tags = listOfTagsResponseAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("tags", "tags", reader)
        6 ->
            reviewable = booleanAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("reviewable", "reviewable", reader)
        // review is not required: an explicit null and a missing key both leave it null, and it
        // takes no part in the mask.
        7 -> review = nullableAnswerReviewResponseAdapter.fromJson(reader)
        8 ->
            timestamp = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("timestamp", "timestamp", reader)
        9 ->
            preview = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("preview", "preview", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: with doctor_icon present, the mask is -1 with bit 1 cleared, which equals
    // 0xfffffffd, so the plain constructor runs; without it the mask stays -1 and the else branch
    // passes that mask on.
    if (mask0 == 0xfffffffd.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return AnswerResponse(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          doctorIcon = doctorIcon,
          doctorSex = doctorSex ?: throw Util.missingProperty("doctorSex", "doctor_sex", reader),
          doctorDisplayName =
              doctorDisplayName ?: throw Util.missingProperty("doctorDisplayName",
                  "doctor_display_name", reader),
          doctorSpecialities =
              doctorSpecialities ?: throw Util.missingProperty("doctorSpecialities",
                  "doctor_specialities", reader),
          tags = tags ?: throw Util.missingProperty("tags", "tags", reader),
          reviewable = reviewable ?: throw Util.missingProperty("reviewable", "reviewable",
              reader),
          review = review,
          timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
          preview = preview ?: throw Util.missingProperty("preview", "preview", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      var localConstructor = this.constructorRef
      // The parameter types must follow the constructor's declared order, then Int for the mask
      // and the marker type that Kotlin appends to constructors with default arguments.
      if (localConstructor == null) {
        localConstructor = AnswerResponse::class.java.getDeclaredConstructor(Long::class.java,
          String::class.java, String::class.java, String::class.java, List::class.java,
            List::class.java, Boolean::class.java, AnswerReviewResponse::class.java,
            String::class.java, String::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // A set bit 1 in mask0 makes that constructor use doctorIcon's declared default instead of
      // the null passed here; the final null fills the marker slot.
      return localConstructor.newInstance(id ?: throw Util.missingProperty("id", "id", reader),
          doctorIcon, doctorSex ?: throw Util.missingProperty("doctorSex", "doctor_sex", reader),
          doctorDisplayName ?: throw Util.missingProperty("doctorDisplayName",
          "doctor_display_name", reader), doctorSpecialities ?:
          throw Util.missingProperty("doctorSpecialities", "doctor_specialities", reader),
          tags ?: throw Util.missingProperty("tags", "tags", reader),
          reviewable ?: throw Util.missingProperty("reviewable", "reviewable", reader),
          review, timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
          preview ?: throw Util.missingProperty("preview", "preview", reader), mask0, null)
    }
  }

  /**
   * Writes keys in the same order as options; doctorIcon and review go through the nullable
   * adapters, so their nulls are handed to the writer as JSON nulls.
   */
  override fun toJson(writer: JsonWriter, value_: AnswerResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("doctor_icon")
    nullableStringAdapter.toJson(writer, value_.doctorIcon)
    writer.name("doctor_sex")
    stringAdapter.toJson(writer, value_.doctorSex)
    writer.name("doctor_display_name")
    stringAdapter.toJson(writer, value_.doctorDisplayName)
    writer.name("doctor_specialities")
    listOfStringAdapter.toJson(writer, value_.doctorSpecialities)
    writer.name("tags")
    listOfTagsResponseAdapter.toJson(writer, value_.tags)
    writer.name("reviewable")
    booleanAdapter.toJson(writer, value_.reviewable)
    writer.name("review")
    nullableAnswerReviewResponseAdapter.toJson(writer, value_.review)
    writer.name("timestamp")
    stringAdapter.toJson(writer, value_.timestamp)
    writer.name("preview")
    stringAdapter.toJson(writer, value_.preview)
    writer.endObject()
  }

  /**
   * 36 is the exact length of the resulting text GeneratedJsonAdapter(AnswerResponse): 21 + 14 + 1
   * characters.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("AnswerResponse").append(')') }
}
