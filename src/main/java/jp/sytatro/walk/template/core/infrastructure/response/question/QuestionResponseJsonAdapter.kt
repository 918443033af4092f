/*
 * Parses and writes the JSON form of QuestionResponse with Moshi, matching each key against a
 * fixed name table and reading each value through a delegate adapter made once in the constructor.
 * fromJson collects fields into locals, rejects JSON null for required fields, and uses the
 * bitmask i to record whether the defaulted authorIcon key appeared. Depending on that mask it
 * calls the normal constructor or the synthetic defaults constructor, which it looks up
 * reflectively and caches. toJson writes all seven fields in a fixed order.
 */
package jp.sytatro.walk.template.core.infrastructure.response.question

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * このクラスはKotlinコードジェネレータで作成されました
 */
class QuestionResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<QuestionResponse>() {

    /**
     * The position of each name here is the index selectName returns, so the when branches 0 to 6
     * in fromJson depend on this exact order.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("id", "author_icon", "author_sex", "author_generation",
        "tags", "timestamp", "preview")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "authorIcon")

    /**
     * This one adapter serves authorSex, authorGeneration, timestamp and preview; each call site
     * throws on a null result instead of accepting it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "authorSex")

    private val listOfTagsResponseAdapter: JsonAdapter<List<TagsResponse>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, TagsResponse::class.java), emptySet(), "tags")

    /**
     * Holds the defaults constructor after its first lookup; volatile so a value stored by one
     * thread is seen by others, and a race only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<QuestionResponse>? = null

    /**
     * The capacity 38 is the exact length of "GeneratedJsonAdapter(QuestionResponse)": 21 + 16 + 1
     * characters.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("QuestionResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): QuestionResponse {
        var id: Long? = null
        var authorIcon: String? = null
        // Starts with every bit set; bit 1 (value 2) stands for the authorIcon parameter and stays
        // set while the key is absent.
        var i: Int = -1
        var authorSex: String? = null
        var authorGeneration: String? = null
        var tags: List<TagsResponse>? = null
        var timestamp: String? = null
        var preview: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys and their values are dropped, so extra fields in the response
                    // do not fail parsing.
                    reader.skipValue()
                }
                // A JSON null here throws unexpectedNull, while a key that never appears is
                // reported later by missingProperty.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> {
                    // An explicit JSON null still counts as present, so authorIcon becomes null
                    // from the payload rather than from the default.
                    authorIcon = nullableStringAdapter.fromJson(reader)
                    // authorIcon is present, so its default value is not used
                    i = i and 2.inv()
                }
                2 -> authorSex = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("authorSex",
                        "author_sex", reader)
                3 -> authorGeneration = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("authorGeneration", "author_generation", reader)
                4 -> tags = listOfTagsResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tags", "tags",
                        reader)
                5 -> timestamp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp",
                        "timestamp", reader)
                6 -> preview = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("preview", "preview",
                        reader)
            }
        }
        reader.endObject()

        // Clearing bit 1 from -1 gives -1 and ~2 = 0xfffffffd, so this branch runs only when
        // author_icon was in the object; otherwise i is still -1.
        if (i == 0xfffffffd.toInt()) {
            // All parameters with defaults are set
            return QuestionResponse(
                    id = id?: throw Util.missingProperty("id", "id", reader),
                    authorIcon = authorIcon,
                    authorSex = authorSex?: throw Util.missingProperty("authorSex", "author_sex", reader),
            authorGeneration = authorGeneration ?: throw Util.missingProperty("authorGeneration",
                    "author_generation", reader),
                    tags = tags ?: throw Util.missingProperty("tags", "tags", reader),
                    timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
                    preview = preview ?: throw Util.missingProperty("preview", "preview", reader)
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<QuestionResponse> = this.constructorRef ?:
                    QuestionResponse::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                            String::class.java, String::class.java, String::class.java,
                            List::class.java, String::class.java, String::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { this.constructorRef = it }
            // The mask i makes the synthetic constructor substitute the declared default for
            // authorIcon, and the trailing null fills its marker parameter; a missing required
            // field throws before any object is built.
            return localConstructor.newInstance(
                    id ?: throw Util.missingProperty("id", "id", reader),
                    authorIcon,
                    authorSex ?: throw Util.missingProperty("authorSex", "author_sex", reader),
            authorGeneration ?: throw Util.missingProperty("authorGeneration", "author_generation", reader),
                    tags ?: throw Util.missingProperty("tags", "tags", reader),
                    timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
                    preview ?: throw Util.missingProperty("preview", "preview", reader),
                    i,
                    null
            )
        }
    }

    /**
     * A null value throws instead of writing JSON null; the message points callers to nullSafe()
     * for nullable values.
     */
    override fun toJson(writer: JsonWriter, value: QuestionResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("author_icon")
        nullableStringAdapter.toJson(writer, value.authorIcon)
        writer.name("author_sex")
        stringAdapter.toJson(writer, value.authorSex)
        writer.name("author_generation")
        stringAdapter.toJson(writer, value.authorGeneration)
        writer.name("tags")
        listOfTagsResponseAdapter.toJson(writer, value.tags)
        writer.name("timestamp")
        stringAdapter.toJson(writer, value.timestamp)
        writer.name("preview")
        stringAdapter.toJson(writer, value.preview)
        writer.endObject()
    }
}
