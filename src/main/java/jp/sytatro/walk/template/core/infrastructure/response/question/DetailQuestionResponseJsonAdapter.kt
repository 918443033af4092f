/*
 * Moshi adapter that maps DetailQuestionResponse to and from the seven snake_case JSON keys.
 * fromJson reads each field into a nullable local and uses a bit mask to record whether the
 * defaulted authorIcon appeared. After the object closes, it checks that every required field was
 * found. It then calls the plain constructor if authorIcon appeared, or else a cached synthetic
 * constructor that applies the default. toJson writes the fields back in declaration order.
 */
package jp.sytatro.walk.template.core.infrastructure.response.question

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DetailQuestionResponseJsonAdapter(
	moshi: Moshi
) : JsonAdapter<DetailQuestionResponse>() {
	/**
	 * The order of these names fixes the indexes that selectName returns and that the branches in
	 * fromJson match, so the two must change together.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("id", "author_icon",
	    "author_sex", "author_generation", "tags", "timestamp", "content")

	private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
	    "id")

	private val nullableStringAdapter: JsonAdapter<String?> =
	    moshi.adapter(String::class.java, emptySet(), "authorIcon")

	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
	    "authorSex")

	private val listOfTagsResponseAdapter: JsonAdapter<List<TagsResponse>> =
	    moshi.adapter(Types.newParameterizedType(List::class.java, TagsResponse::class.java),
	    emptySet(), "tags")

	@Volatile
	private var constructorRef: Constructor<DetailQuestionResponse>? = null

	override fun toString(): String = buildString(44) {
			append("GeneratedJsonAdapter(").append("DetailQuestionResponse").append(')')
	}

	override fun fromJson(reader: JsonReader): DetailQuestionResponse {
		var id: Long? = null
		var authorIcon: String? = null
		var authorSex: String? = null
		var authorGeneration: String? = null
		var tags: List<TagsResponse>? = null
		var timestamp: String? = null
		var content: String? = null
		// Each cleared bit marks a defaulted parameter that was read. -1 starts with every bit
		// set, which means none has been read.
		var mask0 = -1
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				-1 -> {
					// Keys not listed in options are skipped together with their values, so extra
					// fields do not make parsing fail.
					reader.skipName()
					reader.skipValue()
				}
				0 -> {
					// A JSON null in a non-null field throws at once. An absent key is caught only
					// after the loop.
					id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
							"id", reader)
				}
				1 -> {
					authorIcon = nullableStringAdapter.fromJson(reader)
					// Clears bit 1, the position of authorIcon's parameter. This happens even when
					// the value read is null, because an explicit null still counts as given.
					mask0 = mask0 and 0xfffffffd.toInt()
				}
				2 -> {
					authorSex = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
							"authorSex", "author_sex", reader)
				}
				3 -> {
					authorGeneration = stringAdapter.fromJson(reader) ?:
							throw Util.unexpectedNull("authorGeneration",
							"author_generation", reader)
				}
				4 -> {
					tags = listOfTagsResponseAdapter.fromJson(reader) ?:
							throw Util.unexpectedNull("tags", "tags", reader)
				}
				5 -> {
					timestamp = stringAdapter.fromJson(reader) ?: throw
							Util.unexpectedNull("timestamp", "timestamp", reader)
                    continue
				}
				6 -> {
					content = stringAdapter.fromJson(reader) ?:
							throw Util.unexpectedNull("content", "content", reader)
				}
			}
		}
		reader.endObject()
		// Example: if author_icon is present, mask0 becomes 0xfffffffd and the plain constructor
		// runs. If it is absent, mask0 stays -1, and the branch below lets Kotlin fill in the
		// default null.
		if (mask0 == 0xfffffffd.toInt()) {
			return DetailQuestionResponse(
					id = id ?: throw Util.missingProperty("id", "id", reader),
					authorIcon = authorIcon,
					authorSex = authorSex ?: throw
					        Util.missingProperty("authorSex", "author_sex", reader),
					authorGeneration = authorGeneration ?: throw
					        Util.missingProperty("authorGeneration",
					        "author_generation", reader),
					tags = tags ?: throw Util.missingProperty("tags", "tags", reader),
					timestamp = timestamp ?: throw
					        Util.missingProperty("timestamp", "timestamp", reader),
					content = content ?: throw Util.missingProperty("content", "content",
					        reader)
			)
		} else {
			// The parameter types match the seven properties, followed by the Int mask and the
			// marker type that Kotlin's synthetic constructor takes.
			val localConstructor: Constructor<DetailQuestionResponse> = this.constructorRef ?:
			        DetailQuestionResponse::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
			        String::class.java, String::class.java, String::class.java,
			        List::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
			        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
			// The trailing null fills the marker parameter. Required fields still throw
			// missingProperty here if their keys never appeared.
			return localConstructor.newInstance(
					id ?: throw Util.missingProperty("id", "id", reader),
					authorIcon,
					authorSex ?: throw Util.missingProperty("authorSex", "author_sex", reader),
					authorGeneration ?: throw
					        Util.missingProperty("authorGeneration", "author_generation",
					        reader),
					tags ?: throw Util.missingProperty("tags", "tags", reader),
					timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
					content ?: throw Util.missingProperty("content", "content", reader),
					mask0,
					null
			)
		}
	}

	/**
	 * Writes every property under its JSON name, in declaration order. A null value itself is
	 * refused unless the adapter is wrapped with nullSafe().
	 */
	override fun toJson(writer: JsonWriter, value: DetailQuestionResponse?) {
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
		writer.name("content")
		stringAdapter.toJson(writer, value.content)
		writer.endObject()
	}
}
