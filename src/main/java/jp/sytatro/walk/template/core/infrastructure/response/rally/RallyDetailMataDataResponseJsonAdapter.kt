/*
 * Converts RallyDetailMataDataResponse to and from JSON using Moshi's streaming reader and writer,
 * mapping nine snake_case keys to the constructor properties. The delegate adapters for each
 * property type are fetched once from the Moshi instance at construction and reused in both
 * directions. fromJson stores each key's value in a nullable local and builds the object only
 * after the closing brace, so the order of keys in the input does not matter. toJson writes the
 * keys in a fixed order.
 */
package jp.sytatro.walk.template.core.infrastructure.response.rally

import jp.sytatro.walk.template.core.infrastructure.response.WalkNavigationResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "unused")
class RallyDetailMataDataResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<RallyDetailMataDataResponse>() {
        /**
         * The position of each name in this list is the index selectName returns, so the when
         * branches 0 to 8 must follow the same order. For example, "hint" is index 2.
         */
        private val options: JsonReader.Options = JsonReader.Options.of("name", "description", "hint",
                "bonus_image", "masked_bonus_image", "modal_bonus_image", "navigation",
                "has_check_bonus", "check_bonus")

        /**
         * One String adapter is shared by name, description and hint.
         */
        private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
                "name")

        /**
         * Shared by all three image fields.
         */
        private val thumbnailImageResponseAdapter: JsonAdapter<ThumbnailImageResponse> =
                moshi.adapter(ThumbnailImageResponse::class.java, emptySet(), "bonusImage")

        /**
         * Nullable, so a JSON null and a missing "navigation" key both leave modalNavigation null
         * without an error.
         */
        private val nullableWalkNavigationResponseAdapter: JsonAdapter<WalkNavigationResponse?> =
                moshi.adapter(WalkNavigationResponse::class.java, emptySet(), "modalNavigation")

        private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
                emptySet(), "hasCheckBonus")

        /**
         * Nullable like the navigation adapter, so checkBonus may be null or absent.
         */
        private val nullableCheckPointCheckBonusResponseAdapter:
                JsonAdapter<CheckPointCheckBonusResponse?> =
                moshi.adapter(CheckPointCheckBonusResponse::class.java, emptySet(), "checkBonus")

        override fun fromJson(reader: JsonReader): RallyDetailMataDataResponse {
            // Every local starts as null, so after the loop null means the key was never seen. The
            // constructor call below turns that into a missingProperty error for required fields.
            var name: String? = null
            var description: String? = null
            var hint: String? = null
            var bonusImage: ThumbnailImageResponse? = null
            var maskedBonusImage: ThumbnailImageResponse? = null
            var modalBonusImage: ThumbnailImageResponse? = null
            var modalNavigation: WalkNavigationResponse? = null
            var hasCheckBonus: Boolean? = null
            var checkBonus: CheckPointCheckBonusResponse? = null
            reader.beginObject()
            while (reader.hasNext()) {
                // selectName matches the key against options and returns its index, or -1 for any
                // other key. If a key appears twice, the later value overwrites the earlier one.
                when (reader.selectName(options)) {
                    // An explicit JSON null for a required field fails at once through
                    // unexpectedNull. An absent key fails later through missingProperty.
                    0 -> name = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("name", "name", reader)
                    1 -> description = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("description", "description", reader)
                    2 -> hint = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("hint", "hint", reader)
                    3 -> bonusImage = thumbnailImageResponseAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("bonusImage", "bonus_image", reader)
                    4 -> maskedBonusImage = thumbnailImageResponseAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("maskedBonusImage", "masked_bonus_image",
                                    reader)
                    5 -> modalBonusImage = thumbnailImageResponseAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("modalBonusImage", "modal_bonus_image",
                                    reader)
                    6 -> modalNavigation = nullableWalkNavigationResponseAdapter.fromJson(reader)
                    7 -> hasCheckBonus = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("hasCheckBonus", "has_check_bonus", reader)
                    8 -> checkBonus = nullableCheckPointCheckBonusResponseAdapter.fromJson(reader)
                    -1 -> {
                        // Unknown name, skip it.
                        reader.skipName()
                        // skipValue discards the whole value, including any nested object or
                        // array, so the reader stays aligned on the next key.
                        reader.skipValue()
                    }
                }
            }
            reader.endObject()
            // Required fields are checked in parameter order. With both name and hint absent, the
            // error reports name.
            return RallyDetailMataDataResponse(
                    name = name ?: throw Util.missingProperty("name", "name", reader),
                    description = description ?: throw Util.missingProperty("description",
                            "description", reader),
                    hint = hint ?: throw Util.missingProperty("hint", "hint", reader),
                    bonusImage = bonusImage ?: throw Util.missingProperty("bonusImage",
                            "bonus_image", reader),
                    maskedBonusImage = maskedBonusImage ?:
                            throw Util.missingProperty("maskedBonusImage", "masked_bonus_image",
                                    reader),
                    modalBonusImage = modalBonusImage ?:
                            throw Util.missingProperty("modalBonusImage", "modal_bonus_image",
                                    reader),
                    modalNavigation = modalNavigation,
                    hasCheckBonus = hasCheckBonus ?: throw Util.missingProperty("hasCheckBonus",
                            "has_check_bonus", reader),
                    checkBonus = checkBonus
            )
        }

        /**
         * Writes all nine keys in declaration order. Nullable values are handed to their adapters
         * as null rather than skipped here.
         */
        override fun toJson(writer: JsonWriter, value: RallyDetailMataDataResponse?) {
            if (value == null) {
                // The null check happens before beginObject, so nothing has been written when it
                // throws.
                throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            }
            writer.beginObject()
            writer.name("name")
            stringAdapter.toJson(writer, value.name)
            writer.name("description")
            stringAdapter.toJson(writer, value.description)
            writer.name("hint")
            stringAdapter.toJson(writer, value.hint)
            writer.name("bonus_image")
            thumbnailImageResponseAdapter.toJson(writer, value.bonusImage)
            writer.name("masked_bonus_image")
            thumbnailImageResponseAdapter.toJson(writer, value.maskedBonusImage)
            writer.name("modal_bonus_image")
            thumbnailImageResponseAdapter.toJson(writer, value.modalBonusImage)
            writer.name("navigation")
            nullableWalkNavigationResponseAdapter.toJson(writer, value.modalNavigation)
            writer.name("has_check_bonus")
            booleanAdapter.toJson(writer, value.hasCheckBonus)
            writer.name("check_bonus")
            nullableCheckPointCheckBonusResponseAdapter.toJson(writer, value.checkBonus)
            writer.endObject()
        }

        /**
         * The capacity 49 equals the output length: 21 characters for "GeneratedJsonAdapter(", 27
         * for the class name and 1 for the closing parenthesis.
         */
        override fun toString(): String = buildString(49) {
            append("GeneratedJsonAdapter(").append("RallyDetailMataDataResponse").append(')')
        }
    }
