// Local stand-in for the app's backend: step rallies. A sheet is a row of checkpoints (steps and
// miles); the active sheet's progress grows with the step counts the app posts per day, each
// checkpoint passed gives its miles (up to a daily limit), and a campaign sheet's goal gives the
// campaign's reward.
package walkstub;

import static walkstub.Json.list;
import static walkstub.Json.map;
import static walkstub.Json.maps;
import static walkstub.Json.num;
import static walkstub.Json.obj;
import static walkstub.Json.pick;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class RallyApi {
    private static final DateTimeFormatter STEP_DATE = DateTimeFormatter.ofPattern("yyyy/MM/dd");
    private final Store store;

    RallyApi(Store store) {
        this.store = store;
    }

    // ---- state

    private static Map<String, Object> section(Store store) {
        return store.section("rally");
    }

    private List<Map<String, Object>> sheets() {
        return maps(section(store).get("sheets"));
    }

    private static List<Map<String, Object>> campaignList(Store store) {
        return maps(section(store).get("campaigns"));
    }

    private static Map<String, Object> progress(Store store, Object sheetId) {
        return map(map(section(store).get("progress")).get(String.valueOf(sheetId)));
    }

    private Map<String, Object> campaignOf(Map<String, Object> sheet) {
        return Store.find(campaignList(store), "sheet_id", sheet.get("id"));
    }

    /** A campaign by its id; the app also passes the campaign's sheet id here, so that is looked up too. */
    private Map<String, Object> campaign(Call call, String param) {
        long id = call.pathLong(param, "campaign");
        Map<String, Object> campaign = Store.find(campaignList(store), "id", id);
        if (campaign == null) campaign = Store.find(campaignList(store), "sheet_id", id);
        if (campaign == null) throw ApiError.notFound("campaign " + id);
        return campaign;
    }

    private Map<String, Object> activeSheet() {
        Object id = section(store).get("active_sheet_id");
        if (id == null) throw ApiError.refused("no_active_rally", "No rally is active.");
        return Store.require(sheets(), id, "rally sheet");
    }

    static long finishedCount(Store store) {
        return map(section(store).get("progress")).values().stream().filter(p -> Json.flag(map(p).get("finished"))).count();
    }

    /**
     * The user's status of a campaign, as the app reads it (its dashboard offers a campaign as not
     * started, with "Start"): not_started until the user first walks it, active while its sheet is
     * the one walked, started when walked before, finished once its goal is reached or it has ended.
     */
    private static String campaignStatus(Store store, Map<String, Object> campaign) {
        ZonedDateTime now = store.now();
        Map<String, Object> progress = progress(store, campaign.get("sheet_id"));
        if ((progress != null && Json.flag(progress.get("finished"))) || Store.time(campaign.get("ends_at")).isBefore(now)) return "finished";
        if (progress == null) return "not_started";
        return String.valueOf(campaign.get("sheet_id")).equals(String.valueOf(section(store).get("active_sheet_id"))) ? "active" : "started";
    }

    private static Map<String, Object> campaignResource(Map<String, Object> campaign) {
        return campaign == null ? null : pick(campaign, "id", "sheet_id", "title", "thumbnail_image", "title_image", "banner_image",
                "description", "starts_at", "ends_at");
    }

    /**
     * For the dashboard: the first campaign that can be joined (running, and not the one being
     * walked), which the app offers, unless the user saw its appeal on a dashboard today.
     */
    static Map<String, Object> currentCampaign(Store store) {
        for (Map<String, Object> campaign : campaignList(store)) {
            String status = campaignStatus(store, campaign);
            if (begun(store, campaign) && !status.equals("active") && !status.equals("finished") && !appealedToday(store, campaign)) {
                return campaignResource(campaign);
            }
        }
        return null;
    }

    private static boolean begun(Store store, Map<String, Object> campaign) {
        return !Store.time(campaign.get("starts_at")).isAfter(store.now());
    }

    private static boolean appealedToday(Store store, Map<String, Object> campaign) {
        return maps(campaign.get("impressions")).stream().anyMatch(i -> "dashboard".equals(i.get("occurred_from"))
                && Store.time(i.get("at")).withZoneSameInstant(store.zone).toLocalDate().equals(store.today()));
    }

    /** Starts a sheet (if never started) and makes it the active one. */
    private void activate(Map<String, Object> sheet, ZoneId zone) {
        if (progress(store, sheet.get("id")) == null) {
            List<Object> states = new ArrayList<>();
            for (int i = 0; i < maps(sheet.get("checkpoints")).size(); i++) states.add(obj("state", "unopened", "acquired", null));
            map(section(store).get("progress")).put(String.valueOf(sheet.get("id")), obj("step_progress", 0L,
                    "started_on", LocalDate.now(zone).toString(), "finished", false, "counted", new LinkedHashMap<>(), "checkpoints", states));
        }
        section(store).put("active_sheet_id", sheet.get("id"));
    }

    // ---- wire shapes

    private List<Object> checkpoints(Map<String, Object> sheet, Map<String, Object> progress) {
        List<Object> out = new ArrayList<>();
        List<Map<String, Object>> points = maps(sheet.get("checkpoints"));
        for (int i = 0; i < points.size(); i++) {
            Map<String, Object> state = progress == null ? obj("state", "unopened", "acquired", null) : maps(progress.get("checkpoints")).get(i);
            out.add(obj("step", points.get(i).get("step"), "state", state.get("state"),
                    "point", obj("base", points.get(i).get("point"), "acquired", state.get("acquired"))));
        }
        return out;
    }

    /** The sheet's look: colours from its resource, images named after the checkpoints. */
    private Map<String, Object> resource(Map<String, Object> sheet) {
        Map<String, Object> out = new LinkedHashMap<>(map(map(section(store).get("resources")).get((String) sheet.get("resource"))));
        List<Object> metadata = new ArrayList<>(), stepImages = new ArrayList<>(), mileImages = new ArrayList<>();
        for (Map<String, Object> cp : maps(sheet.get("checkpoints"))) {
            String image = (String) cp.get("image");
            metadata.add(obj("name", cp.get("name"), "description", cp.get("description"), "hint", cp.get("hint"),
                    "bonus_image", store.image(image), "masked_bonus_image", store.image(image + "_masked"), "modal_bonus_image", store.image(image + "_modal"),
                    "navigation", cp.get("navigation"), "has_check_bonus", cp.get("check_bonus") != null, "check_bonus", cp.get("check_bonus")));
            stepImages.add(obj("step", cp.get("step"), "image", store.image("steps_" + cp.get("step"))));
            mileImages.add(obj("mile", cp.get("point"), "image", store.image("miles_" + cp.get("point"))));
        }
        out.put("checkpoint_metadata", metadata);
        out.put("step_achievement_images", stepImages);
        out.put("mile_achievement_images", mileImages);
        return out;
    }

    private String categoryName(Object categoryId) {
        return (String) Store.require(maps(section(store).get("categories")), categoryId, "category").get("name");
    }

    /** ActiveRallySheetResponse: the sheet, with the user's progress on it when started. */
    private Map<String, Object> sheetWire(Map<String, Object> sheet) {
        Map<String, Object> progress = progress(store, sheet.get("id"));
        List<Object> steps = new ArrayList<>();
        maps(sheet.get("checkpoints")).forEach(cp -> steps.add(cp.get("step")));
        Map<String, Object> rally = null;
        if (progress != null) {
            String status = Json.flag(progress.get("finished")) ? "finished"
                    : String.valueOf(sheet.get("id")).equals(String.valueOf(section(store).get("active_sheet_id"))) ? "active" : "inactive";
            rally = obj("step_progress", progress.get("step_progress"), "status", status, "checkpoints", checkpoints(sheet, progress));
        }
        return obj("type", sheet.get("type"), "id", sheet.get("id"), "name", sheet.get("name"), "category_id", sheet.get("category_id"),
                "category_name", categoryName(sheet.get("category_id")), "checkpoint_steps", steps, "rally", rally,
                "resource", resource(sheet), "campaign", campaignResource(campaignOf(sheet)), "shareable", sheet.get("shareable"));
    }

    /** RallyResponse: the active sheet with its progress and today's state of the daily mile limit. */
    private Map<String, Object> rallyWire(Map<String, Object> sheet, ZoneId zone) {
        Map<String, Object> progress = progress(store, sheet.get("id"));
        long max = num(section(store).get("daily_limit"));
        String today = LocalDate.now(zone).toString();
        Object acquired = map(section(store).get("miles_by_date")).get(today);
        return obj("type", sheet.get("type"), "sheet", sheetWire(sheet), "step_progress", progress.get("step_progress"),
                "checkpoints", checkpoints(sheet, progress),
                "daily_limit", obj("max", max, "status", obj("date", today, "limited", acquired != null && num(acquired) >= max)));
    }

    // ---- steps

    /** What the posted steps ({"yyyy/MM/dd": steps} per day, counted from the day the sheet was started) add to the active sheet. */
    private record Advance(Map<String, Object> sheet, Map<String, Object> progress, ZoneId zone,
                           Map<String, Long> counted, long stepProgress, List<Integer> passed) {}

    private Advance advance(Call call) {
        Map<String, Object> json = call.json();
        ZoneId zone = Store.zoneParam("time_zone", Call.str(json, "time_zone"));
        Map<String, Object> steps = Call.objField(json, "steps");
        Map<String, Object> sheet = activeSheet();
        Map<String, Object> progress = progress(store, sheet.get("id"));
        LocalDate startedOn = LocalDate.parse((String) progress.get("started_on"));
        Map<String, Object> before = map(progress.get("counted"));
        Map<String, Long> counted = new LinkedHashMap<>();
        before.forEach((day, n) -> counted.put(day, num(n)));
        long added = 0;
        for (Map.Entry<String, Object> day : steps.entrySet()) {
            LocalDate date;
            try {
                date = LocalDate.parse(day.getKey(), STEP_DATE);
            } catch (DateTimeParseException e) {
                throw ApiError.badInput("steps", "keys must be dates like 2026/12/16");
            }
            if (!(day.getValue() instanceof Long n) || n < 0) throw ApiError.badInput("steps", "values must be step counts");
            if (date.isBefore(startedOn) || date.isAfter(LocalDate.now(zone))) continue;
            long already = counted.getOrDefault(day.getKey(), 0L);
            if (n > already) {
                added += n - already;
                counted.put(day.getKey(), n);
            }
        }
        List<Map<String, Object>> points = maps(sheet.get("checkpoints"));
        long goal = num(points.get(points.size() - 1).get("step"));
        long stepProgress = Json.flag(progress.get("finished")) ? num(progress.get("step_progress")) : Math.min(goal, num(progress.get("step_progress")) + added);
        List<Integer> passed = new ArrayList<>();
        List<Map<String, Object>> states = maps(progress.get("checkpoints"));
        for (int i = 0; i < points.size(); i++) {
            if ("unopened".equals(states.get(i).get("state")) && num(points.get(i).get("step")) <= stepProgress) passed.add(i);
        }
        return new Advance(sheet, progress, zone, counted, stepProgress, passed);
    }

    /** POST walk/api/rally/check: would these steps pass a checkpoint? Nothing is saved. */
    Object checkActiveRally(Call call) {
        Advance a = advance(call);
        if (a.passed.isEmpty()) return obj("result", null);
        int index = a.passed.get(a.passed.size() - 1);
        Map<String, Object> cp = maps(a.sheet.get("checkpoints")).get(index);
        return obj("result", obj("passed_checkpoint_index", index,
                "notification", obj("title", cp.get("name"), "description", cp.get("description"), "thumbnail_image", store.image((String) cp.get("image")))));
    }

    /** PATCH walk/api/rally: saves the steps; passed checkpoints give their miles, the goal of a campaign sheet its reward. */
    Object updateActiveRally(Call call) {
        Advance a = advance(call);
        a.progress.put("counted", new LinkedHashMap<>(a.counted));
        a.progress.put("step_progress", a.stepProgress);
        Map<String, Object> campaign = campaignOf(a.sheet);
        Map<String, Object> milesByDate = map(section(store).get("miles_by_date"));
        String today = LocalDate.now(a.zone).toString();
        long max = num(section(store).get("daily_limit"));
        long acquired = 0;
        List<Map<String, Object>> points = maps(a.sheet.get("checkpoints"));
        for (int index : a.passed) {
            Map<String, Object> cp = points.get(index);
            long already = milesByDate.get(today) == null ? 0 : num(milesByDate.get(today));
            long miles = Math.min(num(cp.get("point")), Math.max(0, max - already));
            maps(a.progress.get("checkpoints")).set(index, obj("state", miles > 0 ? "checked" : "skipped", "acquired", miles));
            if (miles > 0) {
                store.acquire(miles, "Rally: " + cp.get("name"), campaign == null ? "rally" : "step_rally_campaign_bonus");
                milesByDate.put(today, already + miles);
                acquired += miles;
            }
        }
        Map<String, Object> goal = null;
        if (!Json.flag(a.progress.get("finished")) && a.stepProgress >= num(points.get(points.size() - 1).get("step"))) {
            a.progress.put("finished", true);
            if (campaign != null) {
                goal = map(campaign.get("goal"));
                Map<String, Object> reward = map(goal.get("reward"));
                store.give(reward == null ? null : map(reward.get("content")), "Campaign goal: " + campaign.get("title"), "campaign");
            }
        }
        return obj("point", obj("total", store.user().get("total_points"), "acquired", acquired > 0 ? acquired : null,
                        "acquired_image", acquired > 0 ? section(store).get("acquired_image") : null),
                "rally", rallyWire(a.sheet, a.zone),
                "campaign", goal == null ? null : pick(goal, "id", "display", "reward"));
    }

    /** GET walk/api/rally?time_zone */
    Object activeRally(Call call) {
        ZoneId zone = Store.zoneParam("time_zone", call.query("time_zone"));
        return rallyWire(activeSheet(), zone);
    }

    /** POST walk/api/rally {"sheet": {"type": "step_rally"}, "time_zone"}: keeps the unfinished step rally, or starts the next one. */
    Object selectActiveRally(Call call) {
        Map<String, Object> json = call.json();
        if (!"step_rally".equals(Call.str(Call.objField(json, "sheet"), "type"))) throw ApiError.badInput("type", "must be step_rally");
        ZoneId zone = Store.zoneParam("time_zone", Call.str(json, "time_zone"));
        Map<String, Object> chosen = null;
        for (Map<String, Object> sheet : sheets()) {
            Map<String, Object> progress = progress(store, sheet.get("id"));
            if (campaignOf(sheet) != null || (progress != null && Json.flag(progress.get("finished")))) continue;
            if (chosen == null || String.valueOf(sheet.get("id")).equals(String.valueOf(section(store).get("active_sheet_id")))) chosen = sheet;
        }
        if (chosen == null) throw ApiError.refused("all_rallies_finished", "Every step rally is finished.");
        activate(chosen, zone);
        return rallyWire(chosen, zone);
    }

    /** POST walk/api/step_rally/campaigns/{id} {"time_zone"}: walks the campaign's sheet while the campaign runs. */
    Object selectCampaign(Call call) {
        Map<String, Object> campaign = campaign(call, "id");
        ZoneId zone = Store.zoneParam("time_zone", Call.str(call.json(), "time_zone"));
        if (!begun(store, campaign)) throw ApiError.refused("campaign_not_begun", "This campaign has not begun yet.");
        if (campaignStatus(store, campaign).equals("finished")) throw ApiError.refused("campaign_finished", "This campaign is finished.");
        Map<String, Object> sheet = Store.require(sheets(), campaign.get("sheet_id"), "rally sheet");
        activate(sheet, zone);
        return rallyWire(sheet, zone);
    }

    Object campaigns(Call call) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> campaign : campaignList(store)) out.add(obj("status", campaignStatus(store, campaign), "campaign", campaignResource(campaign)));
        return out;
    }

    Object categories(Call call) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> category : maps(section(store).get("categories"))) out.add(pick(category, "id", "name"));
        return out;
    }

    /** GET walk/api/step_rally/sheets?category_id&count&offset */
    Object sheets(Call call) {
        long categoryId = call.queryLong("category_id");
        String categoryName = categoryName(categoryId);
        long count = Store.positive("count", call.queryInt("count"));
        long offset = call.queryInt("offset");
        if (offset < 0) throw ApiError.badInput("offset", "must be 0 or more");
        List<Map<String, Object>> inCategory = new ArrayList<>(sheets().stream().filter(s -> num(s.get("category_id")) == categoryId).toList());
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> sheet : Store.slice(inCategory, offset, count)) {
            Map<String, Object> progress = progress(store, sheet.get("id"));
            List<Map<String, Object>> points = maps(sheet.get("checkpoints"));
            long goal = num(points.get(points.size() - 1).get("step"));
            double done = progress == null ? 0 : Math.min(1.0, num(progress.get("step_progress")) / (double) goal);
            Map<String, Object> item = pick(sheet, "id", "name", "category_id");
            item.put("category_name", categoryName);
            item.put("thumbnail_image", sheet.get("thumbnail_image"));
            out.add(obj("sheet", item, "progress", done,
                    "active", String.valueOf(sheet.get("id")).equals(String.valueOf(section(store).get("active_sheet_id"))),
                    "finished", progress != null && Json.flag(progress.get("finished"))));
        }
        return out;
    }

    Object sheet(Call call) {
        return sheetWire(Store.require(sheets(), call.pathLong("id", "rally sheet"), "rally sheet"));
    }

    Object campaignImpression(Call call) {
        Map<String, Object> campaign = campaign(call, "campaign_id");
        String from = Call.str(call.json(), "occurred_from");
        list(campaign.get("impressions")).add(obj("occurred_from", from, "checkpoint_index", null, "at", Store.ts(store.now())));
        return null;
    }

    /** The first impression of a passed checkpoint that has a check bonus gives that bonus. */
    Object checkpointImpression(Call call) {
        Map<String, Object> campaign = campaign(call, "campaign_id");
        long index = call.pathLong("checkpoint_index", "checkpoint");
        Map<String, Object> sheet = Store.require(sheets(), campaign.get("sheet_id"), "rally sheet");
        List<Map<String, Object>> points = maps(sheet.get("checkpoints"));
        if (index < 0 || index >= points.size()) throw ApiError.notFound("checkpoint " + index);
        String from = Call.str(call.json(), "occurred_from");
        list(campaign.get("impressions")).add(obj("occurred_from", from, "checkpoint_index", index, "at", Store.ts(store.now())));
        Map<String, Object> bonus = map(points.get((int) index).get("check_bonus"));
        Map<String, Object> progress = progress(store, sheet.get("id"));
        Map<String, Object> state = progress == null ? null : maps(progress.get("checkpoints")).get((int) index);
        if (bonus == null || state == null || "unopened".equals(state.get("state")) || Json.flag(state.get("bonus_given"))) {
            return obj("check_bonus_image", null, "amount", 0);
        }
        state.put("bonus_given", true);
        store.acquire(num(bonus.get("amount")), "Check bonus: " + points.get((int) index).get("name"), "step_rally_campaign_bonus");
        return pick(bonus, "check_bonus_image", "amount");
    }
}
