/*
 * Converts UserConsentsResponse to and from a JSON object whose only known key is policy_consents.
 * The list adapter is built from a parameterized List of UserConsentResponse, so Moshi handles
 * each element with the adapter it resolves for that element type.
 */
package jp.sytatro.walk.template.core.infrastructure.response.user_consent

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class UserConsentsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UserConsentsResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("policy_consents")

    private val listOfUserConsentResponseAdapter: JsonAdapter<List<UserConsentResponse>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            UserConsentResponse::class.java), emptySet(), "policyConsents")

    override fun toJson(writer: JsonWriter, value_: UserConsentsResponse?) {
        // A null value is refused here rather than written out as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("policy_consents")
        listOfUserConsentResponseAdapter.toJson(writer, value_.policyConsents)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): UserConsentsResponse {
        var policyConsents: List<UserConsentResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present but holds null fails here. An empty array is accepted and
                // gives an empty list.
                0 -> policyConsents = listOfUserConsentResponseAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("policyConsents", "policy_consents", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys and their values are skipped, so extra fields do not stop
                    // parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If policy_consents never appeared, the local is still null and the parse fails as a
        // missing property.
        return UserConsentsResponse(
                policyConsents = policyConsents ?: throw Util.missingProperty("policyConsents",
                        "policy_consents", reader)
        )
    }

    /**
     * 42 is the exact text length: 21 for the prefix with its parenthesis, 20 for the class name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("UserConsentsResponse").append(')')
    }
}
