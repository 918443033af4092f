// Local stand-in for the app's backend: the in-memory state, loaded from the seed file.
//
// The state is the seed's JSON tree itself (maps and lists), changed in place by the handlers.
// While loading, two kinds of seed strings are turned into what the app expects:
//   "img:NAME"   -> an image object {"android_mdpi_asset_url": "<base>images/NAME/mdpi.png", ...}
//   "local:PATH" -> "<base>PATH", a URL on this server
// so the seed names no address, and every URL points back here.
package walkstub;

import static walkstub.Json.map;
import static walkstub.Json.maps;
import static walkstub.Json.num;
import static walkstub.Json.obj;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Store {
    static final String SEED_PROPERTY = "walk.stub.seed";
    static final String[] DENSITIES = {"mdpi", "hdpi", "xhdpi", "xxhdpi", "xxxhdpi"};

    final String baseUrl;
    Map<String, Object> data;
    ZoneId zone;
    /** Files posted with questions and consultations, served back under uploads/ID. */
    final Map<String, Call.Part> uploads = new HashMap<>();
    /** Sign-in state: issued codes, access tokens (to expiry millis) and refresh tokens. */
    final Map<String, Map<String, String>> codes = new HashMap<>();
    final Map<String, Long> accessTokens = new HashMap<>();
    final Set<String> refreshTokens = new HashSet<>();

    Store(String baseUrl) throws IOException {
        this.baseUrl = baseUrl;
        reset();
    }

    /** Loads the seed afresh (used at start and when the account is deleted). */
    void reset() throws IOException {
        data = map(expand(Json.parse(readSeed())));
        zone = ZoneId.of((String) data.get("time_zone"));
        if (Boolean.getBoolean(WalkStubServer.NEW_ACCOUNT_PROPERTY)) user().put("created_at", ts(now()));
        uploads.clear();
        codes.clear();
        accessTokens.clear();
        refreshTokens.clear();
    }

    private static String readSeed() throws IOException {
        String file = System.getProperty(SEED_PROPERTY);
        if (file != null) return Files.readString(Path.of(file));
        try (InputStream in = Store.class.getClassLoader().getResourceAsStream("seed.json")) {
            if (in == null) throw new IOException("seed.json is not on the class path; set -D" + SEED_PROPERTY);
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private Object expand(Object value) {
        if (value instanceof String s && s.startsWith("img:")) return image(s.substring(4));
        if (value instanceof String s && s.startsWith("local:")) return baseUrl + s.substring(6);
        if (value instanceof Map<?, ?> m) {
            Map<String, Object> out = new LinkedHashMap<>();
            m.forEach((k, v) -> out.put((String) k, expand(v)));
            return out;
        }
        if (value instanceof List<?> l) {
            List<Object> out = new ArrayList<>();
            l.forEach(v -> out.add(expand(v)));
            return out;
        }
        return value;
    }

    Map<String, Object> image(String name) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String density : DENSITIES) out.put("android_" + density + "_asset_url", baseUrl + "images/" + name + "/" + density + ".png");
        return out;
    }

    // ---- access

    Map<String, Object> section(String key) {
        return map(data.get(key));
    }

    Map<String, Object> user() {
        return section("user");
    }

    static Map<String, Object> find(List<Map<String, Object>> items, String key, Object value) {
        for (Map<String, Object> item : items) {
            Object v = item.get(key);
            if (v != null && String.valueOf(v).equals(String.valueOf(value))) return item;
        }
        return null;
    }

    /** The item with this id, or a 404 naming what was looked for. */
    static Map<String, Object> require(List<Map<String, Object>> items, Object id, String what) {
        Map<String, Object> item = find(items, "id", id);
        if (item == null) throw ApiError.notFound(what + " " + id);
        return item;
    }

    static long nextId(List<Map<String, Object>> items) {
        long max = 0;
        for (Map<String, Object> item : items) max = Math.max(max, num(item.get("id")));
        return max + 1;
    }

    /** count items from offset (both already checked by the caller). */
    static <T> List<T> slice(List<T> items, long offset, long count) {
        int from = (int) Math.min(items.size(), Math.max(0, offset));
        return new ArrayList<>(items.subList(from, (int) Math.min(items.size(), from + count)));
    }

    static long positive(String name, long value) {
        if (value < 1) throw ApiError.badInput(name, "must be 1 or more");
        return value;
    }

    // ---- time

    ZonedDateTime now() {
        return ZonedDateTime.now(zone).truncatedTo(ChronoUnit.SECONDS);
    }

    LocalDate today() {
        return now().toLocalDate();
    }

    static String ts(ZonedDateTime time) {
        return time.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
    }

    static ZonedDateTime time(Object text) {
        return text == null ? null : ZonedDateTime.parse((String) text);
    }

    static ZoneId zoneParam(String name, String text) {
        try {
            return ZoneId.of(text);
        } catch (RuntimeException e) {
            throw ApiError.badInput(name, "is not a time zone");
        }
    }

    // ---- points and coupons, shared by the areas that give rewards

    List<Map<String, Object>> pointEvents() {
        return maps(section("points").get("history"));
    }

    /** Adds (or, for a negative amount with eventType "exchange", takes) points and records the event; returns the new total. */
    long addPoints(long amount, String description, String eventType, String sourceType) {
        Map<String, Object> user = user();
        long total = num(user.get("total_points")) + amount;
        user.put("total_points", total);
        List<Map<String, Object>> events = pointEvents();
        String expiry = amount > 0 ? today().plusDays(num(section("points").get("expiry_days"))).toString() : null;
        events.add(obj("id", nextId(events), "amount", amount, "description", description, "event_type", eventType,
                "expiry", expiry, "source_type", sourceType, "timestamp", ts(now())));
        return total;
    }

    long acquire(long amount, String description, String sourceType) {
        return addPoints(amount, description, "acquire", sourceType);
    }

    /** A coupon reward: the coupon joins the user's coupons. */
    void holdCoupon(long couponId) {
        Map<String, Object> coupon = require(maps(data.get("coupons")), couponId, "coupon");
        coupon.put("held", true);
    }

    /** Gives a {"type": "mile", "amount"} or {"type": "coupon", "coupon_id"} reward. */
    void give(Map<String, Object> reward, String description, String sourceType) {
        if (reward == null) return;
        if ("mile".equals(reward.get("type"))) acquire(num(reward.get("amount")), description, sourceType);
        if ("coupon".equals(reward.get("type"))) holdCoupon(num(reward.get("coupon_id")));
    }
}
