// Local stand-in for the app's backend: check-in spots, check-ins (once a spot a day), their
// impressions and the ad banners of the check-in screen.
package walkstub;

import static walkstub.Json.flag;
import static walkstub.Json.list;
import static walkstub.Json.map;
import static walkstub.Json.maps;
import static walkstub.Json.num;
import static walkstub.Json.obj;
import static walkstub.Json.pick;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * Serves the check-in endpoints from the store's "check_in" section and changes its maps and lists
 * in place. Each position is first checked against the latitude and longitude ranges. Distance to
 * a spot is great-circle metres on a 6,371 km sphere, rounded to whole metres. The listing sorts
 * spots nearest first and puts each one in a single group: checked in today, within "range" (with
 * its reward offer), or within "search_radius". Spots beyond the search radius are left out, and
 * pins cover every spot within it. A check-in appends a record dated with the store's current day,
 * which makes later checks of that spot fail that day, then pays miles through the store or holds
 * a coupon. Pushables use a latitude and longitude box instead of circle distance.
 */
final class CheckInApi {
    private final Store store;

    CheckInApi(Store store) {
        this.store = store;
    }

    private Map<String, Object> section() {
        return store.section("check_in");
    }

    private List<Map<String, Object>> spotList() {
        return maps(section().get("spots"));
    }

    private boolean checkedInToday(Map<String, Object> spot) {
        String today = store.today().toString();
        return maps(section().get("check_ins")).stream().anyMatch(c -> num(c.get("spot_id")) == num(spot.get("id")) && today.equals(c.get("date")));
    }

    /** Great-circle distance in metres. */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6_371_000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static double[] position(String lat, String lng, Function<String, Double> read) {
        double latitude = read.apply(lat), longitude = read.apply(lng);
        if (latitude < -90 || latitude > 90) throw ApiError.badInput(lat, "must be between -90 and 90");
        if (longitude < -180 || longitude > 180) throw ApiError.badInput(lng, "must be between -180 and 180");
        return new double[] {latitude, longitude};
    }

    private static long metres(Map<String, Object> spot, double[] at) {
        return Math.round(distance(at[0], at[1], ((Number) spot.get("latitude")).doubleValue(), ((Number) spot.get("longitude")).doubleValue()));
    }

    /** The reward a spot offers now: double-mile spots give twice the miles. */
    private static Map<String, Object> offer(Map<String, Object> spot) {
        Map<String, Object> reward = map(spot.get("reward"));
        if ("mile".equals(reward.get("type"))) return obj("type", "mile", "amount", num(reward.get("amount")) * (flag(spot.get("double_miles")) ? 2 : 1));
        return pick(reward, "type", "coupon_id", "annotation");
    }

    /** GET walk/api/check_in_spots?latitude&longitude */
    Object spots(Call call) {
        double[] at = position("latitude", "longitude", call::queryDouble);
        long range = num(section().get("range")), radius = num(section().get("search_radius"));
        List<Map<String, Object>> sorted = new ArrayList<>(spotList());
        sorted.sort(Comparator.comparingLong(s -> metres(s, at)));
        List<Object> checked = new ArrayList<>(), within = new ArrayList<>(), outside = new ArrayList<>(), pins = new ArrayList<>();
        for (Map<String, Object> spot : sorted) {
            long distance = metres(spot, at);
            Map<String, Object> item = obj("id", spot.get("id"), "name", spot.get("name"), "distance", distance,
                    "address", spot.get("address"), "icon_image", spot.get("icon_image"));
            if (checkedInToday(spot)) {
                item.put("double_miles", spot.get("double_miles"));
                checked.add(item);
            } else if (distance <= range) {
                item.put("reward_type", spot.get("reward_type"));
                item.put("reward", offer(spot));
                item.put("double_miles", spot.get("double_miles"));
                within.add(item);
            } else if (distance <= radius) {
                item.put("double_miles", spot.get("double_miles"));
                outside.add(item);
            }
            if (distance <= radius) pins.add(pick(spot, "name", "latitude", "longitude", "pin_image"));
        }
        List<Object> banners = new ArrayList<>();
        for (Map<String, Object> banner : maps(section().get("banners"))) {
            banners.add(pick(banner, "id", "title", "body", "background_color_code", "image", "navigation"));
        }
        return obj("checked_in_spots", checked, "spots_within_check_in_range", within, "spots_out_of_check_in_range", outside,
                "check_in_spot_pins", pins, "banners", banners);
    }

    /** GET walk/api/check_in_spots/pushables: the spots to watch with geofences, in a square of the search radius around the position. */
    Object pushables(Call call) {
        double[] at = position("latitude", "longitude", call::queryDouble);
        double dLat = num(section().get("search_radius")) / 111_320.0;
        double dLng = dLat / Math.max(0.01, Math.cos(Math.toRadians(at[0])));
        double[] from = {at[0] - dLat, at[1] - dLng}, to = {at[0] + dLat, at[1] + dLng};
        List<Object> pushables = new ArrayList<>();
        for (Map<String, Object> spot : spotList()) {
            double lat = ((Number) spot.get("latitude")).doubleValue(), lng = ((Number) spot.get("longitude")).doubleValue();
            if (spot.get("pushable") == null || checkedInToday(spot) || lat < from[0] || lat > to[0] || lng < from[1] || lng > to[1]) continue;
            Map<String, Object> push = map(spot.get("pushable"));
            pushables.add(obj("id", spot.get("id"), "latitude", lat, "longitude", lng, "icon_image", spot.get("icon_image"),
                    "radius", push.get("radius"), "title", push.get("title"), "body", push.get("body")));
        }
        return obj("search_range", obj("from", obj("latitude", from[0], "longitude", from[1]), "to", obj("latitude", to[0], "longitude", to[1])),
                "pushables", pushables);
    }

    /** POST walk/api/check_in_spots/{id}/check_in (form: latitude, longitude, procedure) */
    Object checkIn(Call call) {
        Map<String, Object> spot = Store.require(spotList(), call.pathLong("check_in_spot_id", "check-in spot"), "check-in spot");
        Map<String, String> form = call.form();
        double[] at = position("latitude", "longitude", name -> Call.parseDouble(name, Call.formField(form, name)));
        boolean procedure = Call.parseBool("procedure", Call.formField(form, "procedure"));
        if (metres(spot, at) > num(section().get("range"))) throw ApiError.refused("out_of_check_in_range", "You are too far from " + spot.get("name") + ".");
        if (checkedInToday(spot)) throw ApiError.refused("already_checked_in", "You checked in at " + spot.get("name") + " today already.");
        list(section().get("check_ins")).add(obj("spot_id", spot.get("id"), "date", store.today().toString(), "timestamp", Store.ts(store.now()), "procedure", procedure));

        Map<String, Object> offer = offer(spot);
        Map<String, Object> reward;
        if ("mile".equals(offer.get("type"))) {
            long amount = num(offer.get("amount"));
            long total = store.acquire(amount, "Check-in at " + spot.get("name"), "check_in");
            reward = obj("type", "mile", "acquired", amount, "acquired_image", spot.get("acquired_image"),
                    "check_in_animation_url", spot.get("check_in_animation_url"), "total", total);
        } else {
            long couponId = num(offer.get("coupon_id"));
            store.holdCoupon(couponId);
            Map<String, Object> coupon = Store.require(maps(store.data.get("coupons")), couponId, "coupon");
            reward = obj("type", "coupon", "coupon_id", couponId, "check_in_animation_url", spot.get("check_in_animation_url"),
                    "banner_image", coupon.get("banner_image"), "description", coupon.get("description"), "navigation", null);
        }
        Map<String, Object> user = store.user();
        Map<String, Object> link = map(spot.get("external_link"));
        return obj("reward_type", spot.get("reward_type"), "reward", reward, "tid", user.get("tid"), "checked_in", true,
                "zenmetro_t_hc_agreement", user.get("t_hc_agreement"), "welcia_member", user.get("store_member"),
                "check_in_spot_id", spot.get("id"), "external_link", link == null ? null : pick(link, "id", "navigation", "image"));
    }

    /** POST walk/api/check_in_spots/{id}/impression: the spot's external link was shown. */
    Object impression(Call call) {
        Map<String, Object> spot = Store.require(spotList(), call.pathLong("check_in_spot_id", "check-in spot"), "check-in spot");
        long linkId = Call.lng(call.json(), "external_link_id");
        Map<String, Object> link = map(spot.get("external_link"));
        if (link == null || num(link.get("id")) != linkId) throw ApiError.notFound("external link " + linkId + " of spot " + spot.get("id"));
        list(section().get("impressions")).add(obj("spot_id", spot.get("id"), "external_link_id", linkId, "at", Store.ts(store.now())));
        return null;
    }

    /** POST walk/api/check_in_spot_ad_banners/{id}/event: an impression or a click on a banner. */
    Object bannerEvent(Call call) {
        Map<String, Object> banner = Store.require(maps(section().get("banners")), call.pathLong("check_in_spot_ad_banner_id", "banner"), "banner");
        String type = Call.str(call.json(), "event_type");
        if (!type.equals("impression") && !type.equals("click")) throw ApiError.badInput("event_type", "must be impression or click");
        list(banner.get("events")).add(obj("event_type", type, "at", Store.ts(store.now())));
        return null;
    }
}
