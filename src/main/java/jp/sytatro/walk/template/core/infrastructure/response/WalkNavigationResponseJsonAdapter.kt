/*
 * Reads and writes WalkNavigationResponse as a JSON object by hand with Moshi's streaming reader
 * and writer. fromJson collects the four known keys into local variables in whatever order they
 * arrive and skips any other key. Only after the object ends does it check that title, url and
 * transition_type were present. toJson writes the same four keys in a fixed order, handing each
 * value to a String adapter taken from the Moshi instance at construction.
 */
package jp.sytatro.walk.template.core.infrastructure.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WalkNavigationResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WalkNavigationResponse>() {

    /**
     * The key order here fixes the indexes that selectName returns, and the when branches in
     * fromJson match on those indexes, so reordering one without the other swaps fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "url",
        "transition_type",
        "webview_title"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "title"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "webViewTitle"
    )

    override fun fromJson(reader: JsonReader): WalkNavigationResponse {
        var title: String? = null
        var url: String? = null
        var transitionType: String? = null
        var webViewTitle: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required key fails at once with unexpectedNull,
                // while an absent key is caught later by missingProperty.
                0 -> title = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("title", "title", reader)
                1 -> url = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("url", "url", reader)
                2 -> transitionType = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("transitionType", "transition_type", reader)
                // webview_title accepts null, so both a null value and an absent key leave
                // webViewTitle null.
                3 -> webViewTitle = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // 未知のパラメータは無視
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return WalkNavigationResponse(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            url = url ?: throw Util.missingProperty("url", "url", reader),
            transitionType = transitionType ?:
                throw Util.missingProperty("transitionType", "transition_type", reader),
            webViewTitle = webViewTitle
        )
    }

    override fun toJson(writer: JsonWriter, value_: WalkNavigationResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)

        writer.name("url")
        stringAdapter.toJson(writer, value_.url)

        writer.name("transition_type")
        stringAdapter.toJson(writer, value_.transitionType)

        writer.name("webview_title")
        nullableStringAdapter.toJson(writer, value_.webViewTitle)
        writer.endObject()
    }

    override fun toString(): String {
        // 44 is the exact length of the result: 21 characters for the prefix with its opening
        // parenthesis, 22 for the class name and 1 for the closing parenthesis.
        return buildString(44) {
            append("GeneratedJsonAdapter(").append("WalkNavigationResponse").append(')')
        }
    }
}
