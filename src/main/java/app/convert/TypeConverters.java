/*
 * Converts between nullable strings and the app's enum and date types, as parse and format pairs
 * with no shared state. Every method except parseGenderKey maps null to null before doing any
 * work, while parseGenderKey hands null straight to GenderKey.CREATOR.fromValue. Enum parsers look
 * the text up through a companion fromId or fromKey call. Each formatter writes back getValue or
 * getKey, so a pair reads and writes the same field. Dates go through threeten's LocalDate and
 * ZonedDateTime parse and toString.
 */
package app.convert;

import dto.RewardType;

import app.model.CodeType;
import app.model.GenderKey;
import app.model.ItemStatus;
import app.model.MissionType;
import app.model.StepRallyType;
import app.model.UserStatus;

import org.threeten.bp.LocalDate;
import org.threeten.bp.ZonedDateTime;

public final class TypeConverters {

    public final StepRallyType parseStepRallyType(String value) {
        return value == null ? null : StepRallyType.Companion.fromId(value);
    }

    public final String formatStepRallyType(StepRallyType value) {
        return value != null ? value.getValue() : null;
    }

    public final RewardType parseRewardType(String value) {
        // RewardType is matched by key rather than id, and formatRewardType writes getKey, so the
        // two stay symmetric.
        return value == null ? null : RewardType.Companion.fromKey(value);
    }

    public final String formatRewardType(RewardType value) {
        return value != null ? value.getKey() : null;
    }

    public final ItemStatus parseItemStatus(String value) {
        return value == null ? null : ItemStatus.Companion.fromId(value);
    }

    public final String formatItemStatus(ItemStatus value) {
        return value != null ? value.getValue() : null;
    }

    public final GenderKey parseGenderKey(String value) {
        // There is no null check here, so whatever fromValue returns for null, or for unknown
        // text, is the result.
        return GenderKey.CREATOR.fromValue(value);
    }

    public final String formatGenderKey(GenderKey value) {
        return value != null ? value.getValue() : null;
    }

    public final LocalDate parseDate(String value) {
        // The text must be in ISO local-date form (yyyy-MM-dd) or parse throws
        // DateTimeParseException; formatDate's toString writes that same form, so the pair
        // round-trips.
        return value == null ? null : LocalDate.parse(value);
    }

    public final String formatDate(LocalDate value) {
        return value != null ? value.toString() : null;
    }

    public final String formatUserStatus(UserStatus value) {
        return value != null ? value.getValue() : null;
    }

    public final UserStatus parseUserStatus(String value) {
        return value == null ? null : UserStatus.Companion.fromId(value);
    }

    public final CodeType parseCodeType(String value) {
        return value == null ? null : CodeType.Companion.fromId(value);
    }

    public final String formatCodeType(CodeType value) {
        return value != null ? value.getValue() : null;
    }

    public final MissionType parseMissionType(String value) {
        return value == null ? null : MissionType.Companion.fromId(value);
    }

    public final String formatMissionType(MissionType value) {
        return value != null ? value.getValue() : null;
    }

    /**
     * Null gives null; any other text goes to ZonedDateTime.parse, and formatTemporal writes the
     * value back with toString.
     */
    public final ZonedDateTime parseTemporal(String value) {
        return value == null ? null : ZonedDateTime.parse(value);
    }

    public final String formatTemporal(ZonedDateTime value) {
        return value != null ? value.toString() : null;
    }
}
