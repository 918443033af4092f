/*
 * Reads and writes UserConsentResponse as a JSON object through Moshi. The three field adapters
 * are looked up once from the Moshi instance when the object is built, then reused. toJson writes
 * the keys in a fixed order. fromJson accepts the keys in any order and collects them in nullable
 * locals, and it builds the response only after the object has closed.
 */
package jp.sytatro.walk.template.core.infrastructure.response.user_consent

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jp.sytatro.walk.template.core.infrastructure.response.WalkNavigationResponse
import com.squareup.moshi.internal.Util

class UserConsentResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UserConsentResponse>() {

    /**
     * The index order here drives the when branches in fromJson: id is 0, description is 1 and
     * navigation is 2. Any name not in this list gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "description",
        "navigation")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "description")

    private val walkNavigationResponseAdapter: JsonAdapter<WalkNavigationResponse> =
            moshi.adapter(WalkNavigationResponse::class.java, emptySet(), "navigation")

    override fun toJson(writer: JsonWriter, value_: UserConsentResponse?) {
        // A null value is rejected rather than written as JSON null. The message points callers to
        // nullSafe for that case.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("navigation")
        walkNavigationResponseAdapter.toJson(writer, value_.navigation)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): UserConsentResponse {
        var id: Long? = null
        var description: String? = null
        var navigation: WalkNavigationResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null under a key that is present fails here. This is reported
                // separately from a key that is absent.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "description", "description", reader)
                2 -> navigation = walkNavigationResponseAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("navigation", "navigation", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are skipped name first, then value, so extra fields in the
                    // payload do not stop parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, which raises a missing-property error.
        // If a key repeats, the last value read wins.
        return UserConsentResponse(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                description = description ?: throw Util.missingProperty("description",
                        "description", reader),
                navigation = navigation ?: throw Util.missingProperty("navigation", "navigation",
                        reader)
        )
    }

    /**
     * The capacity 41 is the exact length of the text: 21 characters for the prefix and its
     * opening parenthesis, 19 for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("UserConsentResponse").append(')')
    }
}
