/*
 * Reads and writes DetailAnswerResponse as a JSON object with Moshi. Each key is matched by
 * position against a fixed option list and decoded by a per-type delegate adapter obtained once
 * from the Moshi instance. fromJson collects values into local nullable variables, then builds the
 * object with the plain constructor or, when a defaulted field was absent, with the Kotlin
 * defaults constructor found by reflection and cached. toJson writes every property back under the
 * same keys in a fixed order. Required fields are checked both when a key holds null and when it
 * never appeared.
 */
package jp.sytatro.walk.template.core.infrastructure.response.question

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DetailAnswerResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DetailAnswerResponse>() {
    /**
     * selectName returns a key's index in this list, so this order must match the branches of the
     * when in fromJson; a key not listed gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "doctor_icon",
        "doctor_sex", "doctor_display_name", "doctor_specialities", "tags", "reviewable", "review",
        "timestamp", "preview", "content")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "doctorIcon")

    /**
     * The last argument names the property in error messages; this adapter is shared by doctorSex,
     * doctorDisplayName, timestamp and preview, and the nullable one above by doctorIcon and
     * content.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "doctorSex")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
        "doctorSpecialities")

    private val listOfTagsResponseAdapter: JsonAdapter<List<TagsResponse>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, TagsResponse::class.java),
        emptySet(), "tags")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "reviewable")

    private val nullableAnswerReviewResponseAdapter: JsonAdapter<AnswerReviewResponse?> =
        moshi.adapter(AnswerReviewResponse::class.java, emptySet(), "review")

    /**
     * Caches the reflective constructor after the first lookup. Concurrent first calls may each
     * look it up and store it; either result works, so the last write simply wins.
     */
    @Volatile
    private var constructorRef: Constructor<DetailAnswerResponse>? = null

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("DetailAnswerResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): DetailAnswerResponse {
        reader.beginObject()
        // Each value starts as null so a key absent from the input can be told apart from one that
        // was read; id and reviewable are boxed for the same reason.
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
        var content: String? = null
        // Starts with every bit set; a set bit later tells the defaults constructor to use the
        // default for that parameter position, so bits are cleared only for the defaulted
        // parameters that were read.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required key throws at once; a duplicate key just
                // overwrites the earlier value.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> {
                    doctorIcon = nullableStringAdapter.fromJson(reader)
                    // Clears bit 1, doctorIcon's constructor position, to record that it was
                    // supplied, even when its value was null.
                    mask0 = mask0 and (2.inv())
                }
                2 -> doctorSex = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("doctorSex",
                    "doctor_sex", reader)
                3 -> doctorDisplayName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("doctorDisplayName",
                    "doctor_display_name", reader)
                4 -> doctorSpecialities = listOfStringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("doctorSpecialities", "doctor_specialities", reader)
                5 -> tags = listOfTagsResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tags",
                    "tags", reader)
                6 -> reviewable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reviewable",
                    "reviewable", reader)
                // review is nullable with no default, so neither a null nor a missing key is an
                // error, and it is not tracked in the mask.
                7 -> review = nullableAnswerReviewResponseAdapter.fromJson(reader)
                8 -> timestamp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp",
                    "timestamp", reader)
                9 -> preview = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("preview",
                    "preview", reader)
                10 -> {
                    content = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x400.inv())
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be skipped as well, or the reader would be left positioned on
                    // it.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffbfd is -1 with bits 1 and 10 cleared, meaning both doctorIcon and content were
        // present. Example: with only content present the mask is -1 and not 0x400 = 0xfffffbff,
        // which differs, so the reflective branch runs and doctorIcon takes its default.
        if (mask0 == 0xfffffbfd.toInt()) {
            // All parameters with defaults are set, so the constructor is used directly
            @Suppress("UNCHECKED_CAST")
            return DetailAnswerResponse(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                doctorIcon = doctorIcon,
                doctorSex = doctorSex ?: throw Util.missingProperty("doctorSex", "doctor_sex",
                    reader),
                doctorDisplayName = doctorDisplayName ?: throw Util.missingProperty("doctorDisplayName",
                    "doctor_display_name", reader),
                doctorSpecialities = doctorSpecialities ?: throw Util.missingProperty("doctorSpecialities",
                    "doctor_specialities", reader),
                tags = tags ?: throw Util.missingProperty("tags", "tags", reader),
                reviewable = reviewable ?: throw Util.missingProperty("reviewable", "reviewable",
                    reader),
                review = review,
                timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
                preview = preview ?: throw Util.missingProperty("preview", "preview", reader),
                content = content
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<DetailAnswerResponse> = this.constructorRef ?:
            DetailAnswerResponse::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                String::class.java, String::class.java, String::class.java, List::class.java,
                List::class.java, Boolean::class.javaPrimitiveType,
                AnswerReviewResponse::class.java, String::class.java, String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Arguments whose mask bit is still set are replaced by their declared defaults, so
            // passing null for them is harmless. Missing required keys are checked in argument
            // order, so the first one missing is the one reported.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                doctorIcon,
                doctorSex ?: throw Util.missingProperty("doctorSex", "doctor_sex",
                    reader),
                doctorDisplayName ?: throw Util.missingProperty("doctorDisplayName",
                    "doctor_display_name", reader),
                doctorSpecialities ?: throw Util.missingProperty("doctorSpecialities",
                    "doctor_specialities", reader),
                tags ?: throw Util.missingProperty("tags", "tags", reader),
                reviewable ?: throw Util.missingProperty("reviewable", "reviewable", reader),
                review,
                timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
                preview ?: throw Util.missingProperty("preview", "preview", reader),
                content,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * Unlike fromJson, a null top-level value is refused here. Nullable properties are still
     * handed to their adapters when null, so whether those keys appear depends on the writer's
     * null handling.
     */
    override fun toJson(writer: JsonWriter, value_: DetailAnswerResponse?) {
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
        writer.name("content")
        nullableStringAdapter.toJson(writer, value_.content)
        writer.endObject()
    }
}
