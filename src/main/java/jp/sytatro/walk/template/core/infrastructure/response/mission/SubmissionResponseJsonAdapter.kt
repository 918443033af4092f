/*
 * Reads and writes SubmissionResponse as a JSON object with one optional correct key, using a
 * Boolean adapter obtained once from Moshi.
 */
package jp.sytatro.walk.template.core.infrastructure.response.mission

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SubmissionResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SubmissionResponse>() {

	private val options: JsonReader.Options = JsonReader.Options.of("correct")

	/**
	 * javaObjectType asks for the boxed java.lang.Boolean rather than the primitive, so a JSON
	 * null can be read into correct.
	 */
	private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "correct")

	override fun fromJson(reader: JsonReader): SubmissionResponse {
		var correct: Boolean? = null

		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> correct = nullableBooleanAdapter.fromJson(reader)
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()

		// No check is needed here: a missing or null correct leaves the field null, and unknown
		// keys were already skipped.
		return SubmissionResponse(
			  correct = correct
		)
	}

	override fun toJson(writer: JsonWriter, value_: SubmissionResponse?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("correct")
		nullableBooleanAdapter.toJson(writer, value_.correct)
		writer.endObject()
	}

	override fun toString(): String = buildString(40) {
		append("GeneratedJsonAdapter(").append("SubmissionResponse").append(')')
	}
}
