/*
 * Converts BenefitCodeRegistrationRequest to and from a JSON object with the single key "value".
 * fromJson walks every name in the object, keeps the string under "value" in a local, and builds
 * the request only after endObject. toJson writes that key back from benefitCode, and both
 * directions hand the string to an adapter taken from Moshi at construction.
 */
package jp.sytatro.walk.template.core.infrastructure.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

/**
 * Generated JSON Adapter for BenefitCodeRegistrationRequest
 */
class BenefitCodeRegistrationRequestJsonAdapter(moshi: Moshi) : JsonAdapter<BenefitCodeRegistrationRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("value")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "benefitCode")

    /**
     * Capacity 52 is the exact length of the result: 21 characters of "GeneratedJsonAdapter(", 30
     * of the class name and 1 closing parenthesis.
     */
    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("BenefitCodeRegistrationRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): BenefitCodeRegistrationRequest? {
        var value: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null under "value" throws at once, and a repeated "value" key overwrites
                // the earlier one.
                0 -> value = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("benefitCode", "value", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If value is still null here, the key never appeared, so this throws instead of building
        // a request.
        return BenefitCodeRegistrationRequest(
            benefitCode = value ?: throw Util.missingProperty("benefitCode", "value", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: BenefitCodeRegistrationRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        stringAdapter.toJson(writer, value.benefitCode)
        writer.endObject()
    }
}
