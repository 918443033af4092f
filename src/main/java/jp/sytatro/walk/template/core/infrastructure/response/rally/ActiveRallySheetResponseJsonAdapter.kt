/*
 * Reads and writes ActiveRallySheetResponse as a JSON object with ten keys, delegating each value
 * to a Moshi adapter looked up once in the constructor. fromJson walks the object key by key,
 * keeping each value in a nullable local, and builds the response only after endObject. toJson
 * writes the keys in one fixed order. The options list, the numbered cases in fromJson and the
 * write order all follow the same key order, so adding a field means changing all three together.
 * Only rally and campaign may be null or absent; every other key must be present and non-null.
 */
package jp.sytatro.walk.template.core.infrastructure.response.rally

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ActiveRallySheetResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ActiveRallySheetResponse>() {

    /**
     * Position in this list is the index that selectName returns, so case 0 is type and case 9 is
     * shareable; keys not in the list give -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "id", "name",
            "category_id", "category_name", "checkpoint_steps", "rally", "resource", "campaign",
            "shareable")

    /**
     * One String adapter serves type, name and category_name, and the Long adapter below serves
     * both id and category_id.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "type")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    /**
     * The element type is the boxed Integer, because a Kotlin List<Int> holds boxed values on the
     * JVM and the list adapter is looked up for that form.
     */
    private val listOfIntAdapter: JsonAdapter<List<Int>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
            emptySet(), "checkpointSteps")

    /**
     * Nullable adapter types are used for rally and campaign because those are the only properties
     * where a JSON null is stored instead of rejected.
     */
    private val nullableRallyDetailResponseAdapter: JsonAdapter<RallyDetailResponse?> =
            moshi.adapter(RallyDetailResponse::class.java, emptySet(), "rally")

    private val rallyDetailResResponseAdapter: JsonAdapter<RallyDetailResResponse> =
            moshi.adapter(RallyDetailResResponse::class.java, emptySet(), "resource")

    private val nullableCampaignResourceResponseAdapter:
            JsonAdapter<CampaignResourceResponse?> =
            moshi.adapter(CampaignResourceResponse::class.java, emptySet(), "campaignResource")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "shareable")

    override fun toJson(writer: JsonWriter, value: ActiveRallySheetResponse?) {
        // A null value is rejected here, so a caller who wants null written must wrap this adapter
        // with nullSafe().
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.") 
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("category_id")
        longAdapter.toJson(writer, value.categoryId)
        writer.name("category_name")
        stringAdapter.toJson(writer, value.categoryName)
        writer.name("checkpoint_steps")
        listOfIntAdapter.toJson(writer, value.checkpointSteps)
        writer.name("rally")
        nullableRallyDetailResponseAdapter.toJson(writer, value.rally)
        writer.name("resource")
        rallyDetailResResponseAdapter.toJson(writer, value.resource)
        writer.name("campaign")
        nullableCampaignResourceResponseAdapter.toJson(writer, value.campaignResource)
        writer.name("shareable")
        booleanAdapter.toJson(writer, value.shareable)
        writer.endObject()
    }

    /**
     * A duplicate key simply overwrites the earlier local value. An explicit JSON null for a
     * required key throws at once through unexpectedNull, while an absent key is caught after the
     * loop through missingProperty; both report the reader's path.
     */
    override fun fromJson(reader: JsonReader): ActiveRallySheetResponse {
        var type: String? = null
        var id: Long? = null
        var name: String? = null
        var categoryId: Long? = null
        var categoryName: String? = null
        var checkpointSteps: List<Int>? = null
        var rally: RallyDetailResponse? = null
        var resource: RallyDetailResResponse? = null
        var campaignResource: CampaignResourceResponse? = null
        var shareable: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                        "type", reader)
                1 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                3 -> categoryId = longAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("categoryId", "category_id", reader)
                4 -> categoryName = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("categoryName", "category_name", reader)
                5 -> checkpointSteps = listOfIntAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("checkpointSteps", "checkpoint_steps", reader)
                // rally and campaign accept JSON null, which leaves the local null, just as when
                // the key is absent.
                6 -> rally = nullableRallyDetailResponseAdapter.fromJson(reader)
                7 -> resource = rallyDetailResResponseAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("resource", "resource", reader)
                8 -> campaignResource = nullableCampaignResourceResponseAdapter.fromJson(reader)
                9 -> shareable = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("shareable", "shareable", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked in constructor-argument order. For example, {"type":"x"} with
        // no other keys fails on id first, even though name and the rest are also missing.
        return ActiveRallySheetResponse(
                type = type ?: throw Util.missingProperty("type", "type", reader),
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                categoryId = categoryId ?: throw Util.missingProperty("categoryId", "category_id",
                        reader),
                categoryName = categoryName ?: throw Util.missingProperty("categoryName",
                        "category_name", reader),
                checkpointSteps = checkpointSteps ?: throw
                        Util.missingProperty("checkpointSteps", "checkpoint_steps", reader),
                rally = rally,
                resource = resource ?: throw Util.missingProperty("resource", "resource", reader),
                campaignResource = campaignResource,
                shareable = shareable ?: throw Util.missingProperty("shareable", "shareable",
                        reader)
        )
    }

    /**
     * The capacity is the exact output length: 21 for the prefix, 24 for the class name and 1 for
     * the closing parenthesis, giving 46.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("ActiveRallySheetResponse").append(')')
    }
}
