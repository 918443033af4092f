// Local stand-in for the app's backend: the user's coupons, their activation (used_at and a
// count-down of the coupon's active duration) and its end.
package walkstub;

import static walkstub.Json.flag;
import static walkstub.Json.maps;
import static walkstub.Json.num;
import static walkstub.Json.obj;
import static walkstub.Json.pick;

import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Works on the store's shared "coupons" list, shows only entries flagged held, sorts them by id
 * and pages them ten at a time. Activation stamps used_at and, when active_duration is set, an
 * expires_at that many seconds after now. A coupon counts as active while it is flagged and before
 * its expires_at. Deactivation clears the flag and moves expires_at to now.
 */
final class CouponApi {
    static final int PAGE_SIZE = 10;
    private final Store store;

    CouponApi(Store store) {
        this.store = store;
    }

    private List<Map<String, Object>> held() {
        List<Map<String, Object>> held = new ArrayList<>(maps(store.data.get("coupons")).stream().filter(c -> flag(c.get("held"))).toList());
        held.sort(Comparator.comparing(c -> num(c.get("id"))));
        return held;
    }

    private Map<String, Object> heldCoupon(Call call) {
        return Store.require(held(), call.pathLong("id", "coupon"), "coupon");
    }

    /** In use: activated and its count-down (if it has one) not run out. */
    private boolean active(Map<String, Object> coupon) {
        return flag(coupon.get("active")) && (coupon.get("expires_at") == null || Store.time(coupon.get("expires_at")).isAfter(store.now()));
    }

    private Map<String, Object> wire(Map<String, Object> coupon) {
        Map<String, Object> out = pick(coupon, "id", "description", "banner_image", "one_time", "terms_of_use", "usable_period",
                "used_at", "active_duration", "count_down", "reward", "reward_type");
        if (coupon.get("expires_at") != null) out.put("count_down", obj("current_time", Store.ts(store.now()), "expires_at", coupon.get("expires_at")));
        return out;
    }

    /** GET coupon/api/coupons?page (from 1) */
    Object coupons(Call call) {
        long page = Store.positive("page", call.queryLong("page"));
        List<Map<String, Object>> all = held();
        List<Object> coupons = new ArrayList<>();
        for (Map<String, Object> coupon : Store.slice(all, (page - 1) * PAGE_SIZE, PAGE_SIZE)) coupons.add(wire(coupon));
        return obj("have_next_page", all.size() > page * PAGE_SIZE, "coupons", coupons);
    }

    Object coupon(Call call) {
        return wire(heldCoupon(call));
    }

    /** POST .../activation: starts using the coupon; a one-time coupon can't be started again once used. */
    Object activate(Call call) {
        Map<String, Object> coupon = heldCoupon(call);
        if (active(coupon)) return wire(coupon);
        ZonedDateTime now = store.now();
        Map<String, Object> period = Json.map(coupon.get("usable_period"));
        if ((period.get("starts_at") != null && Store.time(period.get("starts_at")).isAfter(now))
                || (period.get("ends_at") != null && Store.time(period.get("ends_at")).isBefore(now))) {
            throw ApiError.refused("coupon_not_usable", "This coupon can't be used now.");
        }
        if (flag(coupon.get("one_time")) && coupon.get("used_at") != null) throw ApiError.refused("coupon_used", "This coupon was used already.");
        coupon.put("used_at", Store.ts(now));
        coupon.put("active", true);
        coupon.put("expires_at", coupon.get("active_duration") == null ? null : Store.ts(now.plusSeconds(num(coupon.get("active_duration")))));
        return wire(coupon);
    }

    /** DELETE .../activation: ends the use now. */
    Object deactivate(Call call) {
        Map<String, Object> coupon = heldCoupon(call);
        if (!active(coupon)) throw ApiError.refused("coupon_not_active", "This coupon is not in use.");
        coupon.put("active", false);
        if (coupon.get("expires_at") != null) coupon.put("expires_at", Store.ts(store.now()));
        return null;
    }
}
