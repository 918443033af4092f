/*
 * Converts between JSON objects and PriorConsentResponse with Moshi. fromJson walks the object's
 * keys once and hands each value to the adapter for its field, and toJson writes both fields back
 * in a fixed order. The two delegate adapters are fetched from Moshi once at construction and
 * reused for every call.
 */
package jp.sytatro.walk.template.core.infrastructure.response.mission

import jp.sytatro.walk.template.core.infrastructure.response.WalkNavigationResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PriorConsentResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PriorConsentResponse>() {

	private val options: JsonReader.Options = JsonReader.Options.of("description", "navigation")

	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "description")

	private val nullableWalkNavigationResponseAdapter: JsonAdapter<WalkNavigationResponse?> = moshi.adapter(WalkNavigationResponse::class.java, emptySet(), "navigation")

	override fun fromJson(reader: JsonReader): PriorConsentResponse {
		var description: String? = null
		var navigation: WalkNavigationResponse? = null

		reader.beginObject()
		while (reader.hasNext()) {
			// selectName returns the key's index in options, so the cases 0 and 1 must stay in the
			// same order as the names listed there. A repeated key overwrites the earlier value.
			when (reader.selectName(options)) {
				0 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
					  "description", reader)
				1 -> navigation = nullableWalkNavigationResponseAdapter.fromJson(reader)
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()

		// An explicit null for description already failed above through unexpectedNull, while a
		// missing description key fails here. navigation may be null or absent.
		return PriorConsentResponse(
			  description = description ?: throw Util.missingProperty("description", "description", reader),
			  navigation = navigation
		)
	}

	override fun toJson(writer: JsonWriter, value_: PriorConsentResponse?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("description")
		stringAdapter.toJson(writer, value_.description)
		writer.name("navigation")
		nullableWalkNavigationResponseAdapter.toJson(writer, value_.navigation)
		writer.endObject()
	}

	override fun toString(): String = buildString(42) {
		append("GeneratedJsonAdapter(").append("PriorConsentResponse").append(')')
	}
}
