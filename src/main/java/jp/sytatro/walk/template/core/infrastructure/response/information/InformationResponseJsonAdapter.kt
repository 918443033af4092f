/*
 * Reads and writes InformationResponse as a JSON object with three integer keys, sharing one Int
 * adapter for all of them. fromJson matches each key against a prebuilt options table, stores
 * values in nullable locals, and builds the object only after the whole JSON object is consumed.
 * toJson writes the same three keys back in a fixed order.
 */
package jp.sytatro.walk.template.core.infrastructure.response.information

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

//<editor-fold desc="GeneratedJsonAdapter">
@Suppress("MatchingDeclarationName")
public class InformationResponseJsonAdapter(moshi: Moshi) : JsonAdapter<InformationResponse>() {
  /**
   * The key order here sets the indexes 0, 1 and 2 that fromJson's when branches rely on, so
   * reordering keys without updating those branches would put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("first_download_bonus",
      "normal_check_in_bonus",
      "welcia_member_check_in_bonus")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
      emptySet(), "firstDownloadBonus")

  public override fun fromJson(reader: JsonReader): InformationResponse {
    // A null local means the key has not been seen yet, which lets a missing key be told apart
    // from a present one once the loop ends.
    var firstDownloadBonus: Int? = null
    var normalCheckInBonus: Int? = null
    var welciaMemberCheckInBonus: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null, as in {"first_download_bonus": null}, throws right here. A key
        // that appears twice simply keeps its later value.
        0 -> firstDownloadBonus = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstDownloadBonus", "first_download_bonus", reader)
        1 -> normalCheckInBonus = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("normalCheckInBonus", "normal_check_in_bonus", reader)
        2 -> welciaMemberCheckInBonus = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("welciaMemberCheckInBonus", "welcia_member_check_in_bonus", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value, including any nested object or array, leaves the
          // reader at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any key never seen in the loop throws missingProperty here, naming both the Kotlin property
    // and the JSON key.
    return InformationResponse(
        firstDownloadBonus = firstDownloadBonus ?: throw Util.missingProperty("firstDownloadBonus", "first_download_bonus", reader),
        normalCheckInBonus = normalCheckInBonus ?: throw Util.missingProperty("normalCheckInBonus", "normal_check_in_bonus", reader),
        welciaMemberCheckInBonus = welciaMemberCheckInBonus ?:
            throw Util.missingProperty("welciaMemberCheckInBonus", "welcia_member_check_in_bonus", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: InformationResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("first_download_bonus")
    intAdapter.toJson(writer, value_.firstDownloadBonus)
    writer.name("normal_check_in_bonus")
    intAdapter.toJson(writer, value_.normalCheckInBonus)
    writer.name("welcia_member_check_in_bonus")
    intAdapter.toJson(writer, value_.welciaMemberCheckInBonus)
    writer.endObject()
  }

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("InformationResponse").append(')')
    }
}
//</editor-fold>
