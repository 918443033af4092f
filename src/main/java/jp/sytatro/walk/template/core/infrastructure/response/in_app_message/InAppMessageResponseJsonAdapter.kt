/*
 * Reads and writes InAppMessageResponse JSON by hand with Moshi's streaming API. The constructor
 * fetches one delegate adapter per field type from the given Moshi instance. fromJson collects
 * each field into a nullable local while scanning keys, then checks the required ones after the
 * object closes. toJson writes the six keys in a fixed order through the same delegates.
 */
package jp.sytatro.walk.template.core.infrastructure.response.in_app_message

import jp.sytatro.walk.template.core.infrastructure.response.WalkNavigationResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InAppMessageResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InAppMessageResponse>() {
    /**
     * The order here fixes the index selectName returns, so the when branches in fromJson must
     * keep the same order; for example "message" is index 4 and unknown keys give -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "message_type", "published_at", "unpublished_at", "message", "navigation")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            kotlin.collections.emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            kotlin.collections.emptySet(), "messageType")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            kotlin.collections.emptySet(), "publishedAt")

    /**
     * The nested sealed type is read and written by whatever adapter the Moshi instance supplies
     * for MessageResponse; this class does not choose the subclass.
     */
    private val messageResponseAdapter: JsonAdapter<InAppMessageResponse.MessageResponse> =
            moshi.adapter(InAppMessageResponse.MessageResponse::class.java, kotlin.collections.emptySet(),
            "messageResponse")

    private val nullableWalkNavigationResponseAdapter: JsonAdapter<WalkNavigationResponse?> =
            moshi.adapter(WalkNavigationResponse::class.java, kotlin.collections.emptySet(), "navigation")

    override fun toString(): String {
        return "GeneratedJsonAdapter(InAppMessageResponse)"
    }

    /**
     * If a key appears twice, the value read last wins, because each branch simply overwrites its
     * local.
     */
    override fun fromJson(reader: JsonReader): InAppMessageResponse {
        var id: Long? = null
        var messageType: String? = null
        var publishedAt: String? = null
        var unpublishedAt: String? = null
        var messageResponse: InAppMessageResponse.MessageResponse? = null
        var navigation: WalkNavigationResponse? = null
        reader.beginObject()
        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for a required key throws at once, naming both the
                    // Kotlin property and the JSON key.
                    id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }

                1 -> {
                    messageType = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("messageType", "message_type", reader)
                }

                2 -> {
                    // Optional keys treat null and absence alike, since both leave the local null.
                    publishedAt = nullableStringAdapter.fromJson(reader)
                }

                3 -> {
                    unpublishedAt = nullableStringAdapter.fromJson(reader)
                }

                4 -> {
                    messageResponse = messageResponseAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("messageResponse", "message", reader)
                }

                5 -> {
                    navigation = nullableWalkNavigationResponseAdapter.fromJson(reader)
                }

                -1 -> {
                    // Unknown property: skip its name and value
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required keys that never appeared are detected only here, after the whole object has
        // been consumed; for example, a body with only id and message fails on message_type.
        return InAppMessageResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            messageType = messageType ?: throw Util.missingProperty("messageType", "message_type", reader),
            publishedAt = publishedAt,
            unpublishedAt = unpublishedAt,
            messageResponse = messageResponse ?: throw Util.missingProperty("messageResponse", "message", reader),
            navigation = navigation
        )
    }

    override fun toJson(writer: JsonWriter, value_: InAppMessageResponse?) {
        // fromJson never returns null either, so null handling in both directions belongs to a
        // nullSafe() wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("message_type")
        stringAdapter.toJson(writer, value_.messageType)
        writer.name("published_at")
        // Null optional fields are still passed to the writer, and whether the key then appears
        // depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.publishedAt)
        writer.name("unpublished_at")
        nullableStringAdapter.toJson(writer, value_.unpublishedAt)
        writer.name("message")
        messageResponseAdapter.toJson(writer, value_.messageResponse)
        writer.name("navigation")
        nullableWalkNavigationResponseAdapter.toJson(writer, value_.navigation)
        writer.endObject()
    }
}
