/*
 * Reads and writes UpdateAccountRequest as a JSON object with the keys "sex", "birthday", "height"
 * and "weight", all optional. Unlike the other request adapters, it has no missing-property or
 * null checks. An absent key keeps its null default, and whatever the shared adapters return is
 * stored as it is. Two adapters cover all four fields: a String adapter for sex and birthday and a
 * Double adapter for height and weight.
 */
package jp.sytatro.walk.template.core.infrastructure.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("UNUSED_EXPRESSION", "UNCHECKED_CAST", "RedundantVisibilityModifier", "LocalVariableName",
    "RedundantExplicitType", "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "ArrayInDataClass")
public class UpdateAccountRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UpdateAccountRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("sex", "birthday", "height",
            "weight")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "sex")

    /**
     * javaObjectType requests the boxed java.lang.Double, which matches the nullable fields rather
     * than the primitive double.
     */
    private val doubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "height")

    public override fun fromJson(reader: JsonReader): UpdateAccountRequest {
        var sex: String? = null
        var birthday: String? = null
        var height: Double? = null
        var weight: Double? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // With {"height":170.5}, only height is set and the other three fields stay null.
                0 -> sex = stringAdapter.fromJson(reader)
                1 -> birthday = stringAdapter.fromJson(reader)
                2 -> height = doubleAdapter.fromJson(reader)
                3 -> weight = doubleAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UpdateAccountRequest(
            sex = sex,
            birthday = birthday,
            height = height,
            weight = weight
        )
    }

    public override fun toJson(writer: JsonWriter, value_: UpdateAccountRequest?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is written even when its value is null. Whether the key then appears in the
        // output depends on the String or Double adapter and on the writer's handling of nulls.
        writer.name("sex")
        stringAdapter.toJson(writer, value_.sex)
        writer.name("birthday")
        stringAdapter.toJson(writer, value_.birthday)
        writer.name("height")
        doubleAdapter.toJson(writer, value_.height)
        writer.name("weight")
        doubleAdapter.toJson(writer, value_.weight)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("UpdateAccountRequest").append(')')
    }
}
