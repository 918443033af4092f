// Local stand-in for the app's backend: points (history, dashboard, calendar) and the exchanges
// (Amazon gift codes, T points).
package walkstub;

import static walkstub.Json.maps;
import static walkstub.Json.num;
import static walkstub.Json.obj;
import static walkstub.Json.pick;

import java.security.SecureRandom;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

final class PointApi {
    private final Store store;
    private final SecureRandom random = new SecureRandom();

    PointApi(Store store) {
        this.store = store;
    }

    private static final String[] EVENT = {"id", "amount", "description", "event_type", "expiry", "source_type", "timestamp"};

    /** GET point/api/events?count&before_id: newest first, count of them, older than before_id when given. */
    Object history(Call call) {
        long count = Store.positive("count", call.queryInt("count"));
        String before = call.queryOrNull("before_id");
        long beforeId = before == null ? Long.MAX_VALUE : Call.parseLong("before_id", before);
        List<Object> out = new ArrayList<>();
        List<Map<String, Object>> events = new ArrayList<>(store.pointEvents());
        events.sort(Comparator.comparing((Map<String, Object> e) -> num(e.get("id"))).reversed());
        for (Map<String, Object> event : events) {
            if (out.size() < count && num(event.get("id")) < beforeId) out.add(pick(event, EVENT));
        }
        return out;
    }

    /** GET point/api/dashboard: the total, and which of it expires when (the oldest acquired points are taken as spent first). */
    Object dashboard(Call call) {
        Store.zoneParam("time_zone", call.query("time_zone"));
        long total = num(store.user().get("total_points"));
        LocalDate today = store.today();
        List<Map<String, Object>> acquired = new ArrayList<>(store.pointEvents().stream()
                .filter(e -> "acquire".equals(e.get("event_type")) && e.get("expiry") != null && !LocalDate.parse((String) e.get("expiry")).isBefore(today))
                .toList());
        acquired.sort(Comparator.comparing((Map<String, Object> e) -> (String) e.get("timestamp")).reversed());
        TreeMap<String, Long> byExpiry = new TreeMap<>();
        long left = total;
        for (Map<String, Object> event : acquired) {
            long part = Math.min(left, num(event.get("amount")));
            if (part <= 0) break;
            byExpiry.merge((String) event.get("expiry"), part, Long::sum);
            left -= part;
        }
        List<Object> expiring = new ArrayList<>();
        byExpiry.forEach((expiry, amount) -> expiring.add(obj("expiry", expiry, "amount", amount)));
        return obj("total", total, "expiring", expiring);
    }

    /**
     * GET point/api/calendar: the calendar's whole weeks of the month, Sunday to Saturday (the
     * neighbouring months' days included), each day with its acquired points in the given zone, only
     * of the given source types (all when none), and the stamp of the first of them.
     */
    Object calendar(Call call) {
        int year = call.queryInt("year");
        int month = call.queryInt("month");
        if (year < 1 || year > 9999) throw ApiError.badInput("year", "must be between 1 and 9999");
        if (month < 1 || month > 12) throw ApiError.badInput("month", "must be between 1 and 12");
        ZoneId zone = Store.zoneParam("time_zone", call.query("time_zone"));
        Set<String> types = Set.copyOf(call.queryAll("source_types"));
        Map<String, Object> calendar = Json.map(store.section("points").get("calendar"));
        List<Map<String, Object>> mapping = maps(calendar.get("image_mapping"));
        LocalDate first = LocalDate.of(year, month, 1).with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY));
        LocalDate last = LocalDate.of(year, month, 1).with(TemporalAdjusters.lastDayOfMonth()).with(TemporalAdjusters.nextOrSame(DayOfWeek.SATURDAY));
        TreeMap<String, List<Object>> days = new TreeMap<>();
        for (LocalDate day = first; !day.isAfter(last); day = day.plusDays(1)) days.put(day.toString(), new ArrayList<>());
        List<Map<String, Object>> events = new ArrayList<>(store.pointEvents());
        events.sort(Comparator.comparing((Map<String, Object> e) -> Store.time(e.get("timestamp")).toInstant()));
        for (Map<String, Object> event : events) {
            LocalDate day = Store.time(event.get("timestamp")).withZoneSameInstant(zone).toLocalDate();
            String type = (String) event.get("source_type");
            if (day.isBefore(first) || day.isAfter(last) || type == null || !(types.isEmpty() || types.contains(type))) continue;
            days.get(day.toString()).add(pick(event, "id", "amount", "description", "source_type"));
        }
        List<Object> dates = new ArrayList<>();
        days.forEach((day, dayEvents) -> {
            String type = dayEvents.isEmpty() ? null : (String) Json.map(dayEvents.get(0)).get("source_type");
            dates.add(obj("date", day, "stamp_image_key", Store.find(mapping, "key", type) == null ? null : type, "events", dayEvents));
        });
        return obj("title", String.format((String) calendar.get("title"), year, month),
                "target_month", String.format("%04d-%02d", year, month),
                "image_mapping", mapping,
                "dates", dates);
    }

    // ---- Amazon gift codes

    private static final String[] EXCHANGE = {"id", "date", "expiry", "consumed_point_amount", "agcod_amount", "amazon_gift_code"};

    private List<Map<String, Object>> exchanges() {
        return maps(store.section("agcod").get("exchanges"));
    }

    /** POST agcod/api/exchanges?amount: the miles to exchange, a whole number of units (2,500 miles make a 500 yen card). */
    Object exchangeAgcod(Call call) {
        long cost = call.queryInt("amount");
        Map<String, Object> agcod = store.section("agcod");
        long unit = num(agcod.get("miles_per_unit"));
        if (cost <= 0 || cost % unit != 0) throw ApiError.badInput("amount", "must be a multiple of " + unit + " miles");
        long amount = cost / unit * num(agcod.get("yen_per_unit"));
        if (num(store.user().get("total_points")) < cost) throw ApiError.refused("insufficient_points", "You need " + cost + " miles for this exchange.");
        store.addPoints(-cost, "Amazon gift card exchange", "exchange", null);
        Map<String, Object> exchange = obj("id", Store.nextId(exchanges()), "date", store.today().toString(),
                "expiry", Store.ts(store.now().plusDays(num(agcod.get("validity_days")))),
                "consumed_point_amount", cost, "agcod_amount", amount, "amazon_gift_code", giftCode());
        exchanges().add(exchange);
        return pick(exchange, EXCHANGE);
    }

    private String giftCode() {
        String letters = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 15; i++) {
            if (i == 4 || i == 8) code.append('-');
            code.append(letters.charAt(random.nextInt(letters.length())));
        }
        return code.toString();
    }

    /** GET agcod/api/exchanges?count&offset: newest first. */
    Object agcodExchanges(Call call) {
        long count = Store.positive("count", call.queryInt("count"));
        long offset = call.queryInt("offset");
        if (offset < 0) throw ApiError.badInput("offset", "must be 0 or more");
        List<Map<String, Object>> all = new ArrayList<>(exchanges());
        all.sort(Comparator.comparing((Map<String, Object> e) -> num(e.get("id"))).reversed());
        List<Object> page = new ArrayList<>();
        for (Map<String, Object> exchange : Store.slice(all, offset, count)) page.add(pick(exchange, EXCHANGE));
        return obj("total_count", all.size(), "exchanges", page);
    }

    Object agcodExchange(Call call) {
        return pick(Store.require(exchanges(), call.pathLong("id", "exchange"), "exchange"), EXCHANGE);
    }

    // ---- T points (api/mile_exchange)

    /** All the user's miles become T points at once, from the minimum on (as the app's exchange row says). */
    Object exchangeMile(Call call) {
        Map<String, Object> rule = store.section("mile_exchange");
        long minimum = num(rule.get("minimum"));
        long paid = num(store.user().get("total_points"));
        if (paid < minimum) throw ApiError.refused("insufficient_miles", "At least " + minimum + " miles are needed.");
        long tPoints = paid * num(rule.get("t_points_per_mile"));
        long left = store.addPoints(-paid, "T point exchange", "exchange", null);
        return obj("status", "success", "message", paid + " miles were exchanged for " + tPoints + " T points.",
                "paid_mile_amount", paid, "current_mile_amount", left, "acquired_t_point_amount", tPoints);
    }
}
