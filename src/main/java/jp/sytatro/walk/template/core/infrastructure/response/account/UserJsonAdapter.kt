/*
 * Converts between the JSON account object and the User class through Moshi. The constructor
 * builds one delegate adapter per value type, and fields share them by type. fromJson reads keys
 * in any order, matching each against options by index, stores each value in a local that stays
 * null until its key is seen, and builds User only after endObject. Required keys that are absent
 * make it throw at that point. toJson writes the same twelve keys back in a fixed order.
 */
package jp.sytatro.walk.template.core.infrastructure.response.account

import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserJsonAdapter(
  moshi: Moshi
) : JsonAdapter<User>() {
  /**
   * selectName returns a name's position in this list, so the order here must match the branch
   * numbers 0 to 11 in fromJson; a name not in the list gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "sex", "birthday",
      "weight", "total_points", "created_at", "registration_status", "tid", "t_card_flag",
      "apple_prime_subscription", "google_prime_subscription", "group")

  /**
   * Shared by id, total_points and group.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  /**
   * Shared by sex and birthday; a JSON null comes back as null and is stored as is.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "sex")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.java,
      emptySet(), "weight")

  /**
   * Shared by created_at, registration_status and tid, which User declares non-null, so fromJson
   * turns a null result into an error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "createdAt")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "tCardFrag")

  /**
   * Serves both apple_prime_subscription and google_prime_subscription.
   */
  private val nullableUserPrimeSubscriptionResponseAdapter: JsonAdapter<UserPrimeSubscriptionResponse?> =
      moshi.adapter(UserPrimeSubscriptionResponse::class.java, emptySet(), "applePrimeSubscription")

  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("User").append(')')
  }

  override fun fromJson(reader: JsonReader): User {
    // A null local means the key has not been seen yet; if a key repeats, the later value
    // overwrites the earlier one.
    var id: Int? = null
    var sex: String? = null
    var birthday: String? = null
    var weight: Double? = null
    var totalPoints: Int? = null
    var createdAt: String? = null
    var registrationStatus: String? = null
    var tId: String? = null
    var tCardFrag: Boolean? = null
    var applePrimeSubscription: UserPrimeSubscriptionResponse? = null
    var googlePrimeSubscription: UserPrimeSubscriptionResponse? = null
    var group: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required key fails here with unexpectedNull, while an absent
        // key fails later with missingProperty.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        // Nullable fields accept both a JSON null and an absent key, and either one leaves the
        // local null.
        1 -> sex = nullableStringAdapter.fromJson(reader)
        2 -> birthday = nullableStringAdapter.fromJson(reader)
        3 -> weight = nullableDoubleAdapter.fromJson(reader)
        4 -> totalPoints = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPoints",
            "total_points", reader)
        5 -> createdAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
            "created_at", reader)
        6 -> registrationStatus = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("registrationStatus", "registration_status", reader)
        7 -> tId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tId", "tid", reader)
        8 -> tCardFrag = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tCardFrag",
            "t_card_flag", reader)
        9 -> applePrimeSubscription = nullableUserPrimeSubscriptionResponseAdapter.fromJson(reader)
        10 -> googlePrimeSubscription =
            nullableUserPrimeSubscriptionResponseAdapter.fromJson(reader)
        11 -> group = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("group", "group",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value must be skipped so the reader lands on the next key; extra
          // server fields are therefore ignored without error.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, an object without "group" reaches this point with group still null and throws a
    // JsonDataException naming group and its JSON key.
    return User(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        sex = sex,
        birthday = birthday,
        weight = weight,
        totalPoints = totalPoints ?: throw Util.missingProperty("totalPoints", "total_points",
            reader),
        createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
        registrationStatus = registrationStatus ?:
            throw Util.missingProperty("registrationStatus", "registration_status", reader),
        tId = tId ?: throw Util.missingProperty("tId", "tid", reader),
        tCardFrag = tCardFrag ?: throw Util.missingProperty("tCardFrag", "t_card_flag", reader),
        applePrimeSubscription = applePrimeSubscription,
        googlePrimeSubscription = googlePrimeSubscription,
        group = group ?: throw Util.missingProperty("group", "group", reader)
    )
  }

  /**
   * A null User is rejected rather than written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: User?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys go out in the same order as options, under the same JSON names that fromJson reads.
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("sex")
    nullableStringAdapter.toJson(writer, value_.sex)
    writer.name("birthday")
    nullableStringAdapter.toJson(writer, value_.birthday)
    writer.name("weight")
    nullableDoubleAdapter.toJson(writer, value_.weight)
    writer.name("total_points")
    intAdapter.toJson(writer, value_.totalPoints)
    writer.name("created_at")
    stringAdapter.toJson(writer, value_.createdAt)
    writer.name("registration_status")
    stringAdapter.toJson(writer, value_.registrationStatus)
    writer.name("tid")
    stringAdapter.toJson(writer, value_.tId)
    writer.name("t_card_flag")
    booleanAdapter.toJson(writer, value_.tCardFrag)
    writer.name("apple_prime_subscription")
    nullableUserPrimeSubscriptionResponseAdapter.toJson(writer, value_.applePrimeSubscription)
    writer.name("google_prime_subscription")
    nullableUserPrimeSubscriptionResponseAdapter.toJson(writer, value_.googlePrimeSubscription)
    writer.name("group")
    intAdapter.toJson(writer, value_.group)
    writer.endObject()
  }
}
