// Local stand-in for the app's backend: JSON helpers over plain maps and lists (Moshi's Object adapter).
package walkstub;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Json {
    private static final JsonAdapter<Object> ADAPTER = new Moshi.Builder().build().adapter(Object.class);

    private Json() {}

    /** Parses JSON text; whole numbers become Long so that they are written back without ".0". */
    static Object parse(String text) throws IOException {
        return wholeNumbers(ADAPTER.fromJson(text));
    }

    static String write(Object value) {
        return ADAPTER.serializeNulls().toJson(value);
    }

    private static Object wholeNumbers(Object value) {
        if (value instanceof Double d && d == Math.rint(d) && Math.abs(d) < 1e15) return d.longValue();
        if (value instanceof Map<?, ?> m) {
            Map<String, Object> out = new LinkedHashMap<>();
            m.forEach((k, v) -> out.put((String) k, wholeNumbers(v)));
            return out;
        }
        if (value instanceof List<?> l) {
            List<Object> out = new ArrayList<>();
            l.forEach(v -> out.add(wholeNumbers(v)));
            return out;
        }
        return value;
    }

    /** An ordered object from alternating keys and values. */
    static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) out.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return out;
    }

    /** A copy holding exactly the given keys (absent ones as null), so internal fields never go out. */
    static Map<String, Object> pick(Map<String, Object> from, String... keys) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String key : keys) out.put(key, from.get(key));
        return out;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Object value) {
        return (Map<String, Object>) value;
    }

    @SuppressWarnings("unchecked")
    static List<Object> list(Object value) {
        return (List<Object>) value;
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> maps(Object value) {
        return (List<Map<String, Object>>) value;
    }

    static long num(Object value) {
        return ((Number) value).longValue();
    }

    static String str(Object value) {
        return value == null ? null : value.toString();
    }

    static boolean flag(Object value) {
        return Boolean.TRUE.equals(value);
    }
}
