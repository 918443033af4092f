// Local stand-in for the app's backend: missions (quiz and enquete), answered and rewarded once,
// and their impressions (which give a mission's check bonus once).
package walkstub;

import static walkstub.Json.flag;
import static walkstub.Json.map;
import static walkstub.Json.maps;
import static walkstub.Json.num;
import static walkstub.Json.obj;
import static walkstub.Json.pick;

import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Reads missions from the store's shared "missions" list. A mission is open when it has no
 * available_period, or when the store's current time is at or after starts_at and before ends_at.
 * An answer is checked against the task's option ids, whether the mission is open and whether it
 * already has a submission, and is then stored as the submission. A quiz needs exactly one option
 * and is rewarded only when that option is correct; an enquete must meet selection_count under its
 * operator and is always rewarded. Rewards go through store.give. The first impression of a
 * mission with a check_bonus pays that bonus once, and later impressions are only counted.
 */
final class MissionApi {
    static final int PAGE_SIZE = 10;
    private final Store store;

    MissionApi(Store store) {
        this.store = store;
    }

    private List<Map<String, Object>> missions() {
        return maps(store.data.get("missions"));
    }

    private static boolean open(Map<String, Object> mission, ZonedDateTime now) {
        Map<String, Object> period = map(mission.get("available_period"));
        return period == null || (!Store.time(period.get("starts_at")).isAfter(now) && Store.time(period.get("ends_at")).isAfter(now));
    }

    /** Missions that can be answered now. */
    static long availableCount(Store store) {
        ZonedDateTime now = store.now();
        return maps(store.data.get("missions")).stream().filter(m -> m.get("submission") == null && open(m, now)).count();
    }

    /** GET mission/api/campaign_missions?page (from 1) */
    Object campaignMissions(Call call) {
        long page = Store.positive("page", call.queryInt("page"));
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> m : Store.slice(missions(), (page - 1) * PAGE_SIZE, PAGE_SIZE)) {
            Map<String, Object> item = pick(m, "title", "title_image", "title_format", "id", "task_type", "thumbnail_image",
                    "available_period", "submission", "reward", "reward_type");
            Map<String, Object> submission = map(m.get("submission"));
            item.put("submission", submission == null ? null : obj("correct", submission.get("correct")));
            out.add(item);
        }
        return out;
    }

    private Map<String, Object> detail(Map<String, Object> m) {
        Map<String, Object> out = pick(m, "title", "title_image", "title_format", "id", "description", "description_for_result", "banner_image",
                "customized_banner_image_for_result", "available_period", "navigation", "task_type", "task", "submission", "reward",
                "reward_type", "prior_consent", "has_check_bonus", "shareable", "video_ad");
        out.put("has_check_bonus", m.get("check_bonus") != null);
        out.put("video_ad", obj("has_video_ad", m.get("has_video_ad"), "viewed", m.get("video_viewed")));
        return out;
    }

    Object detail(Call call) {
        return detail(Store.require(missions(), call.pathLong("id", "mission"), "mission"));
    }

    /** POST mission/api/missions/{id}/answer {"selected_options": [...]} */
    Object answer(Call call) {
        Map<String, Object> mission = Store.require(missions(), call.pathLong("id", "mission"), "mission");
        Set<Long> selected = new LinkedHashSet<>();
        for (Object id : Call.listField(call.json(), "selected_options")) {
            if (!(id instanceof Long l)) throw ApiError.badInput("selected_options", "must be option ids");
            selected.add(l);
        }
        Map<String, Object> task = map(mission.get("task"));
        Set<Long> options = new LinkedHashSet<>();
        maps(task.get("options")).forEach(o -> options.add(num(o.get("id"))));
        if (!options.containsAll(selected)) throw ApiError.badInput("selected_options", "contains an option this mission does not have");
        if (!open(mission, store.now())) throw ApiError.refused("mission_not_available", "This mission is not open now.");
        if (mission.get("submission") != null) throw ApiError.refused("mission_answered", "This mission was answered already.");

        boolean rewarded;
        if ("quiz".equals(task.get("type"))) {
            if (selected.size() != 1) throw ApiError.badInput("selected_options", "must hold exactly one option");
            long choice = selected.iterator().next();
            rewarded = choice == num(task.get("answer_id"));
            mission.put("submission", obj("type", "quiz", "selected_option_id", choice, "correct", rewarded));
        } else {
            long count = num(task.get("selection_count"));
            boolean fits = switch ((String) task.get("selection_count_operator")) {
                case "equal" -> selected.size() == count;
                case "less_than_or_equal" -> !selected.isEmpty() && selected.size() <= count;
                default -> selected.size() >= count;
            };
            if (!fits) throw ApiError.badInput("selected_options", "must hold " + task.get("selection_count_operator") + " " + count + " options");
            mission.put("submission", obj("type", "enquete", "selected_option_ids", new ArrayList<>(selected)));
            rewarded = true;
        }
        if (rewarded) store.give(map(mission.get("reward")), "Mission: " + mission.get("title"), "mission");
        return detail(mission);
    }

    /** POST mission/api/campaign_missions/{id}/impression: the first one gives the mission's check bonus. */
    Object impression(Call call) {
        Map<String, Object> mission = Store.require(missions(), call.pathLong("id", "mission"), "mission");
        mission.put("impressions", num(mission.get("impressions")) + 1);
        Map<String, Object> bonus = map(mission.get("check_bonus"));
        if (bonus == null || flag(mission.get("check_bonus_given"))) return obj("check_bonus_image", null);
        mission.put("check_bonus_given", true);
        store.acquire(num(bonus.get("amount")), "Check bonus: " + mission.get("title"), "mission");
        return obj("check_bonus_image", bonus.get("image"));
    }
}
