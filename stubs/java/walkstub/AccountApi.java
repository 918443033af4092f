// Local stand-in for the app's backend: the account and the smaller api/ calls (dashboard, benefit
// codes, video rewards, the special contract, referral, store membership, ads, receipts, CPE events,
// user log, policy consents, in-app messages).
package walkstub;

import static walkstub.Json.flag;
import static walkstub.Json.list;
import static walkstub.Json.map;
import static walkstub.Json.maps;
import static walkstub.Json.num;
import static walkstub.Json.obj;
import static walkstub.Json.pick;

import java.io.IOException;
import java.time.LocalDate;
import java.time.ZonedDateTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class AccountApi {
    private final Store store;

    AccountApi(Store store) {
        this.store = store;
    }

    // ---- api/user

    Object user(Call call) {
        return pick(store.user(), "sex", "birthday", "height", "weight");
    }

    /** PATCH api/user: fields left out (or null) keep their value. */
    Object updateUser(Call call) {
        Map<String, Object> json = call.json();
        Map<String, Object> user = store.user();
        String sex = Call.strOrNull(json, "sex");
        if (sex != null && !Set.of("unknown", "female", "male").contains(sex)) throw ApiError.badInput("sex", "must be unknown, female or male");
        String birthday = Call.strOrNull(json, "birthday");
        if (birthday != null) {
            try {
                if (LocalDate.parse(birthday).isAfter(store.today())) throw ApiError.badInput("birthday", "must not be in the future");
            } catch (DateTimeParseException e) {
                throw ApiError.badInput("birthday", "must be a date like 1990-04-01");
            }
        }
        Double height = Call.dblOrNull(json, "height");
        Double weight = Call.dblOrNull(json, "weight");
        if (height != null && (height <= 0 || height > 300)) throw ApiError.badInput("height", "must be between 0 and 300");
        if (weight != null && (weight <= 0 || weight > 500)) throw ApiError.badInput("weight", "must be between 0 and 500");
        if (sex != null) user.put("sex", sex);
        if (birthday != null) user.put("birthday", birthday);
        if (height != null) user.put("height", height);
        if (weight != null) user.put("weight", weight);
        return user(call);
    }

    /** DELETE api/user?id: the account is gone, every token with it; the next sign-in starts from the seed. */
    Object deleteUser(Call call) throws IOException {
        long id = call.queryLong("id");
        if (id != num(store.user().get("id"))) throw ApiError.notFound("user " + id);
        store.reset();
        return null;
    }

    // ---- dashboard and public information

    Object dashboard(Call call) {
        String os = call.query("os");
        Map<String, Object> versions = map(store.section("app_versions").get(os));
        if (versions == null) throw ApiError.badInput("os", "must be android or ios");
        String version = call.query("version");
        if (!version.matches("\\d+(\\.\\d+)*")) throw ApiError.badInput("version", "must look like 3.9.13");
        boolean issueBonus = call.queryBool("issue_bonus");
        String minimum = System.getProperty(WalkStubServer.MINIMUM_VERSION_PROPERTY, (String) versions.get("minimum"));
        String versionStatus = compare(version, minimum) < 0 ? "update_required"
                : compare(version, (String) versions.get("latest")) < 0 ? "update_recommended" : "ok";

        Map<String, Object> bonus = loginBonus(issueBonus); // first, so that the user's total includes it
        Map<String, Object> user = store.user();
        Map<String, Object> apiUser = pick(user, "id", "sex", "birthday", "weight", "total_points", "created_at", "registration_status",
                "tid", "t_card_flag", "apple_prime_subscription", "google_prime_subscription", "group");
        for (String key : List.of("apple_prime_subscription", "google_prime_subscription")) {
            Map<String, Object> subscription = map(apiUser.get(key));
            if (subscription != null && Store.time(subscription.get("expiry")).isBefore(store.now())) apiUser.put(key, null);
        }

        List<Object> messages = new ArrayList<>();
        ZonedDateTime now = store.now();
        for (Map<String, Object> m : maps(store.data.get("in_app_messages"))) {
            boolean published = m.get("published_at") == null || !Store.time(m.get("published_at")).isAfter(now);
            boolean withdrawn = m.get("unpublished_at") != null && !Store.time(m.get("unpublished_at")).isAfter(now);
            if (published && !withdrawn && list(m.get("accesses")).isEmpty()) {
                messages.add(pick(m, "id", "message_type", "published_at", "unpublished_at", "message", "navigation"));
            }
        }
        Map<String, Object> video = store.section("video_rewards");
        Set<Object> reported = Set.copyOf(list(store.section("cpe").get("reported")));
        long finished = RallyApi.finishedCount(store);
        return obj(
                "user", apiUser,
                "bonus", bonus,
                "client_version_status", versionStatus,
                "mission", obj("available_mission_count", MissionApi.availableCount(store)),
                "in_app_messages", messages,
                "campaign_rally", RallyApi.currentCampaign(store),
                "referral", obj("code", store.section("referral").get("code")),
                "video_ads", obj("available", user.get("video_ads_available"),
                        "daily_video_viewed", store.today().toString().equals(video.get("daily_viewed_on"))),
                "banner_ads", obj("available", user.get("banner_ads_available")),
                "cpe_events", obj("first_rally", finished >= 1 && !reported.contains("first_rally"),
                        "seventh_rally", finished >= 7 && !reported.contains("seventh_rally")));
    }

    /** The daily login bonus, given once a day when the app asks for it; every n-th day in a row adds the continuous bonus. */
    private Map<String, Object> loginBonus(boolean issue) {
        Map<String, Object> login = store.section("daily_login");
        LocalDate today = store.today();
        if (!issue || today.toString().equals(login.get("last_login"))) {
            return obj("daily_login", null, "daily_login_image", null, "continuous_login", null);
        }
        boolean inARow = today.minusDays(1).toString().equals(login.get("last_login"));
        long count = inARow ? num(login.get("count")) + 1 : 1;
        login.put("count", count);
        login.put("last_login", today.toString());
        long amount = num(login.get("amount"));
        store.acquire(amount, "Daily login bonus", "daily_login");
        Long continuous = null;
        if (count % num(login.get("continuous_every")) == 0) {
            continuous = num(login.get("continuous_amount"));
            store.acquire(continuous, count + " days in a row", "continuous_login");
        }
        return obj("daily_login", amount, "daily_login_image", login.get("image"),
                "continuous_login", obj("count", count, "stamp_animation", login.get("stamp_animation"), "acquired_mile", continuous));
    }

    private static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length ? Long.parseLong(x[i]) : 0, q = i < y.length ? Long.parseLong(y[i]) : 0;
            if (p != q) return Long.compare(p, q);
        }
        return 0;
    }

    Object information(Call call) {
        return pick(store.section("information"), "first_download_bonus", "normal_check_in_bonus", "welcia_member_check_in_bonus");
    }

    // ---- benefit codes

    Object registerBenefitCode(Call call) {
        String value = Call.str(call.json(), "value").trim();
        if (value.isEmpty()) throw ApiError.badInput("value", "must not be empty");
        Map<String, Object> code = maps(store.data.get("benefit_codes")).stream()
                .filter(c -> value.equalsIgnoreCase((String) c.get("code"))).findFirst().orElse(null);
        if (code == null) throw ApiError.notFound("benefit code " + value);
        if (flag(code.get("used"))) throw ApiError.refused("benefit_code_used", "This code was used already.");
        code.put("used", true);
        store.acquire(num(code.get("amount")), "Benefit code " + code.get("code"), "registration_code");
        return pick(code, "benefit_type", "message");
    }

    // ---- video rewards

    private List<Map<String, Object>> sessions() {
        return maps(store.section("video_rewards").get("sessions"));
    }

    private Object newSession(String kind, Object missionId) {
        if (!flag(store.user().get("video_ads_available"))) throw ApiError.refused("video_ads_unavailable", "Video ads are not available.");
        long id = Store.nextId(sessions());
        sessions().add(obj("id", id, "kind", kind, "mission_id", missionId, "state", "started"));
        return obj("id", id);
    }

    Object startVideoReward(Call call) {
        Map<String, Object> json = call.json();
        if (!"mission".equals(Call.str(json, "type"))) throw ApiError.badInput("type", "must be mission");
        Map<String, Object> mission = Store.require(maps(store.data.get("missions")), Call.lng(json, "type_id"), "mission");
        if (!flag(mission.get("has_video_ad"))) throw ApiError.refused("video_ad_unavailable", "This mission has no video.");
        if (flag(mission.get("video_viewed"))) throw ApiError.refused("video_ad_viewed", "The video of this mission was watched already.");
        return newSession("mission", mission.get("id"));
    }

    Object startDailyVideoReward(Call call) {
        if (store.today().toString().equals(store.section("video_rewards").get("daily_viewed_on"))) {
            throw ApiError.refused("daily_video_viewed", "Today's video was watched already.");
        }
        return newSession("daily", null);
    }

    private Map<String, Object> startedSession(Call call, String kind) {
        long id = call.pathLong("id", "video reward");
        Map<String, Object> session = Store.find(sessions(), "id", id);
        if (session == null || !kind.equals(session.get("kind"))) throw ApiError.notFound("video reward " + id);
        if (!"started".equals(session.get("state"))) throw ApiError.refused("video_reward_" + session.get("state"), "This video reward is " + session.get("state") + " already.");
        return session;
    }

    Object completeVideoReward(Call call, String kind) {
        Map<String, Object> session = startedSession(call, kind);
        Map<String, Object> video = store.section("video_rewards");
        session.put("state", "completed");
        long amount;
        if (kind.equals("daily")) {
            video.put("daily_viewed_on", store.today().toString());
            amount = num(video.get("daily_amount"));
        } else {
            Store.require(maps(store.data.get("missions")), session.get("mission_id"), "mission").put("video_viewed", true);
            amount = num(video.get("mission_amount"));
        }
        long total = store.acquire(amount, kind.equals("daily") ? "Daily video" : "Mission video", kind.equals("daily") ? null : "mission");
        return obj("point", obj("acquired", amount, "total", total, "acquired_image", video.get("acquired_image")));
    }

    Object cancelVideoReward(Call call, String kind) {
        startedSession(call, kind).put("state", "cancelled");
        return null;
    }

    // ---- special contract (t_hc_agreement) and store membership

    Object agreement(Call call) {
        Map<String, Object> user = store.user();
        return obj("tid", user.get("tid"), "has_processed", user.get("t_hc_processed"), "member", user.get("t_hc_agreement"));
    }

    Object setAgreement(boolean agree) {
        Map<String, Object> user = store.user();
        if (flag(user.get("t_hc_agreement")) == agree) {
            throw ApiError.refused(agree ? "agreement_exists" : "agreement_missing", agree ? "The agreement is in place already." : "There is no agreement to end.");
        }
        user.put("t_hc_agreement", agree);
        user.put("t_hc_processed", true);
        return null;
    }

    Object registerStoreMembership(Call call) {
        Map<String, Object> user = store.user();
        if (flag(user.get("store_member"))) throw ApiError.refused("membership_registered", "The membership is registered already.");
        user.put("store_member", true);
        return null;
    }

    // ---- referral

    Object referral(Call call) {
        return pick(store.section("referral"), "code", "mile_bonus", "monthly_over_reward_limitation", "monthly_reward_limitation");
    }

    Object registerReferral(Call call) {
        String value = Call.str(call.json(), "value").trim();
        if (value.isEmpty()) throw ApiError.badInput("value", "must not be empty");
        Map<String, Object> referral = store.section("referral");
        if (value.equalsIgnoreCase((String) referral.get("code"))) throw ApiError.refused("own_referral_code", "This is your own code.");
        if (referral.get("registered_code") != null) throw ApiError.refused("referral_registered", "A referral code is registered already.");
        if (list(referral.get("friend_codes")).stream().noneMatch(c -> value.equalsIgnoreCase((String) c))) throw ApiError.notFound("referral code " + value);
        referral.put("registered_code", value);
        long bonus = num(referral.get("mile_bonus"));
        store.acquire(bonus, "Friend referral", "referral_reward_for_new_user");
        return obj("message", "The referral code was registered. " + bonus + " miles were added.");
    }

    // ---- ads, receipts, CPE events, user log

    Object affiliateAdvertisements(Call call) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> ad : maps(store.data.get("affiliate_advertisements"))) out.add(pick(ad, "id", "title", "navigation", "image"));
        return out;
    }

    Object affiliateAdvertisementImpression(Call call) {
        Map<String, Object> ad = Store.require(maps(store.data.get("affiliate_advertisements")), call.pathLong("id", "advertisement"), "advertisement");
        ad.put("impressions", num(ad.get("impressions")) + 1);
        return null;
    }

    /** POST google_iap_subscription/receipts: a Play purchase makes the user premium for a month. */
    Object primeReceipt(Call call) {
        Map<String, Object> json = call.json();
        String signature = Call.str(json, "signature");
        if (signature.isBlank()) throw ApiError.badInput("signature", "must not be empty");
        Map<String, Object> purchase;
        try {
            purchase = map(Json.parse(Call.str(json, "original_json")));
        } catch (IOException | RuntimeException e) {
            throw ApiError.badInput("original_json", "must be the purchase's JSON");
        }
        String token = Call.str(purchase, "purchaseToken");
        Call.str(purchase, "productId"); // required as well
        List<Object> receipts = list(store.user().get("receipts"));
        if (receipts.contains(token)) throw ApiError.refused("receipt_registered", "This purchase is registered already.");
        receipts.add(token);
        store.user().put("google_prime_subscription", obj("trial", false, "auto_renew", !Boolean.FALSE.equals(purchase.get("autoRenewing")),
                "expiry", Store.ts(store.now().plusMonths(1))));
        return null;
    }

    Object cpeEvent(Call call) {
        String condition = Call.str(call.json(), "condition");
        int needed = switch (condition) {
            case "first_rally" -> 1;
            case "seventh_rally" -> 7;
            default -> throw ApiError.badInput("condition", "must be first_rally or seventh_rally");
        };
        List<Object> reported = list(store.section("cpe").get("reported"));
        if (reported.contains(condition)) throw ApiError.refused("cpe_event_reported", condition + " was reported already.");
        if (RallyApi.finishedCount(store) < needed) throw ApiError.refused("cpe_condition_not_met", condition + " is not reached yet.");
        reported.add(condition);
        return null;
    }

    Object userLogEvents(Call call) {
        List<Object> events = Call.listField(call.json(), "events");
        for (Object e : events) {
            if (!(e instanceof Map<?, ?>)) throw ApiError.badInput("events", "must hold objects");
            Map<String, Object> event = map(e);
            for (String key : List.of("screen_name", "action_name", "event_type")) Call.str(event, key);
            try {
                ZonedDateTime.parse(Call.str(event, "happened_at"));
            } catch (DateTimeParseException ex) {
                throw ApiError.badInput("happened_at", "must be an ISO date-time with zone");
            }
        }
        list(store.data.get("user_log")).addAll(events);
        return null;
    }

    // ---- policy consents and in-app messages

    Object policyConsents(Call call) {
        List<Object> open = new ArrayList<>();
        for (Map<String, Object> consent : maps(store.data.get("policy_consents"))) {
            if (!flag(consent.get("accepted"))) open.add(pick(consent, "id", "description", "navigation"));
        }
        return obj("policy_consents", open);
    }

    Object acceptPolicyConsent(Call call) {
        Map<String, Object> consent = Store.require(maps(store.data.get("policy_consents")), call.pathLong("id", "policy consent"), "policy consent");
        if (flag(consent.get("accepted"))) throw ApiError.refused("policy_consent_accepted", "This policy was accepted already.");
        consent.put("accepted", true);
        return null;
    }

    /** The message was opened (occurred_from says from where); it no longer shows on the dashboard. */
    Object accessInAppMessage(Call call) {
        Map<String, Object> message = Store.require(maps(store.data.get("in_app_messages")), call.pathLong("id", "message"), "message");
        String from = Call.str(call.json(), "occurred_from");
        list(message.get("accesses")).add(obj("occurred_from", from, "at", Store.ts(store.now())));
        return null;
    }

    Object inAppMessageImpression(Call call) {
        Map<String, Object> message = Store.require(maps(store.data.get("in_app_messages")), call.pathLong("id", "message"), "message");
        message.put("impressions", num(message.get("impressions")) + 1);
        return null;
    }
}
