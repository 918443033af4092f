/*
 * Turns a JSON exchange record into PointAgcodExchangeResponse and back with Moshi. fromJson keeps
 * one nullable local per field and fills them as keys arrive in any order. It builds the object
 * only after endObject, where every required field is checked. Four delegate adapters from Moshi
 * cover the six fields: intAdapter serves both amounts and nullableStringAdapter serves both
 * optional strings.
 */
package jp.sytatro.walk.template.core.infrastructure.response.point

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PointAgcodExchangeResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PointAgcodExchangeResponse>() {

	/**
	 * Each name's index here is its case number in fromJson, so adding or reordering names means
	 * renumbering those cases.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("id", "date", "expiry", "consumed_point_amount", "agcod_amount", "amazon_gift_code")

	private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "date")

	private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "expiry")

	private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "consumedPointAmount")

	override fun fromJson(reader: JsonReader): PointAgcodExchangeResponse {
		var id: Long? = null
		var date: String? = null
		var expiry: String? = null
		var consumedPointAmount: Int? = null
		var agcodAmount: Int? = null
		var amazonGiftCode: String? = null

		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				// Required fields throw unexpectedNull on an explicit JSON null, naming both the
				// Kotlin property and the JSON key.
				0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
				1 -> date = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date", reader)
				2 -> expiry = nullableStringAdapter.fromJson(reader)
				3 -> consumedPointAmount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("consumedPointAmount", "consumed_point_amount", reader)
				4 -> agcodAmount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("agcodAmount", "agcod_amount", reader)
				5 -> amazonGiftCode = nullableStringAdapter.fromJson(reader)
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()

		// Absent required keys fail here through missingProperty. For example, an object with only
		// id and date fails on consumed_point_amount. expiry and amazon_gift_code may be absent.
		return PointAgcodExchangeResponse(
			  id = id ?: throw Util.missingProperty("id", "id", reader),
			  date = date ?: throw Util.missingProperty("date", "date", reader),
			  expiry = expiry,
			  consumedPointAmount = consumedPointAmount ?: throw Util.missingProperty("consumedPointAmount",
				  "consumed_point_amount", reader),
			  agcodAmount = agcodAmount ?: throw Util.missingProperty("agcodAmount", "agcod_amount", reader),
			  amazonGiftCode = amazonGiftCode
		)
	}

	/**
	 * Writes all six keys in declaration order, whatever order they were read in.
	 */
	override fun toJson(writer: JsonWriter, value_: PointAgcodExchangeResponse?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("id")
		longAdapter.toJson(writer, value_.id)
		writer.name("date")
		stringAdapter.toJson(writer, value_.date)
		writer.name("expiry")
		nullableStringAdapter.toJson(writer, value_.expiry)
		writer.name("consumed_point_amount")
		intAdapter.toJson(writer, value_.consumedPointAmount)
		writer.name("agcod_amount")
		intAdapter.toJson(writer, value_.agcodAmount)
		writer.name("amazon_gift_code")
		nullableStringAdapter.toJson(writer, value_.amazonGiftCode)
		writer.endObject()
	}

	override fun toString(): String = buildString(48) {
		append("GeneratedJsonAdapter(").append("PointAgcodExchangeResponse").append(')')
	}
}
