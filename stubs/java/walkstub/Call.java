// Local stand-in for the app's backend: one incoming request, with typed readers for its path,
// query, JSON, form and multipart parameters (a bad or missing one is a 400).
package walkstub;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Call {
    /** One part of a multipart body; fileName is null for plain fields. */
    record Part(String name, String fileName, String contentType, byte[] data) {
        String text() {
            return new String(data, UTF_8);
        }
    }

    final String method;
    final Map<String, String> path;
    final Map<String, List<String>> query;
    final HttpExchange exchange;
    final byte[] body;

    Call(HttpExchange exchange, Map<String, String> path) throws IOException {
        this.exchange = exchange;
        this.method = exchange.getRequestMethod();
        this.path = path;
        this.query = decodePairs(exchange.getRequestURI().getRawQuery());
        this.body = exchange.getRequestBody().readAllBytes();
    }

    static Map<String, List<String>> decodePairs(String raw) {
        Map<String, List<String>> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), UTF_8);
            out.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
        return out;
    }

    String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    // ---- path

    String pathStr(String name) {
        return path.get(name);
    }

    /** A path id that is no number names nothing: 404. */
    long pathLong(String name, String what) {
        try {
            return Long.parseLong(path.get(name));
        } catch (NumberFormatException e) {
            throw ApiError.notFound(what);
        }
    }

    // ---- query

    String query(String name) {
        List<String> values = query.get(name);
        if (values == null || values.isEmpty()) throw ApiError.badInput(name, "is missing");
        return values.get(0);
    }

    String queryOrNull(String name) {
        List<String> values = query.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    List<String> queryAll(String name) {
        return query.getOrDefault(name, List.of());
    }

    long queryLong(String name) {
        return parseLong(name, query(name));
    }

    int queryInt(String name) {
        return (int) parseLong(name, query(name));
    }

    double queryDouble(String name) {
        return parseDouble(name, query(name));
    }

    boolean queryBool(String name) {
        return parseBool(name, query(name));
    }

    static long parseLong(String name, String text) {
        try {
            return Long.parseLong(text);
        } catch (NumberFormatException e) {
            throw ApiError.badInput(name, "must be an integer");
        }
    }

    static double parseDouble(String name, String text) {
        try {
            double value = Double.parseDouble(text);
            if (Double.isNaN(value) || Double.isInfinite(value)) throw new NumberFormatException();
            return value;
        } catch (NumberFormatException e) {
            throw ApiError.badInput(name, "must be a number");
        }
    }

    static boolean parseBool(String name, String text) {
        if (text.equals("true") || text.equals("false")) return text.equals("true");
        throw ApiError.badInput(name, "must be true or false");
    }

    // ---- bodies

    /** The body as a JSON object. */
    Map<String, Object> json() {
        try {
            Object parsed = Json.parse(new String(body, UTF_8));
            if (parsed instanceof Map<?, ?>) return Json.map(parsed);
        } catch (IOException | RuntimeException e) {
            // falls through to the 400 below
        }
        throw ApiError.badInput("body", "must be a JSON object");
    }

    Map<String, String> form() {
        Map<String, String> out = new LinkedHashMap<>();
        decodePairs(new String(body, ISO_8859_1)).forEach((k, v) -> out.put(k, v.get(0)));
        return out;
    }

    static String formField(Map<String, String> form, String name) {
        String value = form.get(name);
        if (value == null) throw ApiError.badInput(name, "is missing");
        return value;
    }

    /** Parts of a multipart/form-data body, by part name. */
    Map<String, Part> parts() {
        String type = header("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (type == null || !type.startsWith("multipart/") || at < 0) throw ApiError.badInput("body", "must be multipart/form-data");
        String boundary = "--" + type.substring(at + 9).replace("\"", "").split(";")[0].trim();
        String raw = new String(body, ISO_8859_1); // one char per byte, so offsets are byte offsets
        Map<String, Part> out = new LinkedHashMap<>();
        int start = raw.indexOf(boundary);
        while (start >= 0) {
            int from = start + boundary.length();
            if (raw.startsWith("--", from)) break;
            int headersEnd = raw.indexOf("\r\n\r\n", from);
            int next = raw.indexOf("\r\n" + boundary, headersEnd);
            if (headersEnd < 0 || next < 0) throw ApiError.badInput("body", "is not well-formed multipart");
            String name = null, fileName = null, contentType = null;
            for (String line : raw.substring(from, headersEnd).split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    name = attribute(line, "name");
                    fileName = attribute(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    contentType = line.substring(13).trim();
                }
            }
            if (name != null) out.put(name, new Part(name, fileName, contentType, Arrays.copyOfRange(body, headersEnd + 4, next)));
            start = next + 2;
        }
        return out;
    }

    private static String attribute(String header, String key) {
        for (String piece : header.split(";")) {
            String p = piece.trim();
            if (p.startsWith(key + "=")) return new String(p.substring(key.length() + 1).replace("\"", "").getBytes(ISO_8859_1), UTF_8);
        }
        return null;
    }

    static String partText(Map<String, Part> parts, String name) {
        Part part = parts.get(name);
        if (part == null) throw ApiError.badInput(name, "is missing");
        return part.text();
    }

    /** The one file part, whatever its name (the app names it per screen), or null. */
    static Part filePart(Map<String, Part> parts) {
        return parts.values().stream().filter(p -> p.fileName() != null).findFirst().orElse(null);
    }

    // ---- fields of a JSON object

    static String str(Map<String, Object> json, String key) {
        Object value = json.get(key);
        if (!(value instanceof String s)) throw ApiError.badInput(key, value == null ? "is missing" : "must be a string");
        return s;
    }

    static String strOrNull(Map<String, Object> json, String key) {
        return json.get(key) == null ? null : str(json, key);
    }

    static long lng(Map<String, Object> json, String key) {
        Object value = json.get(key);
        if (!(value instanceof Number n) || n.doubleValue() != Math.rint(n.doubleValue()))
            throw ApiError.badInput(key, value == null ? "is missing" : "must be an integer");
        return n.longValue();
    }

    static Double dblOrNull(Map<String, Object> json, String key) {
        Object value = json.get(key);
        if (value == null) return null;
        if (!(value instanceof Number n)) throw ApiError.badInput(key, "must be a number");
        return n.doubleValue();
    }

    static Map<String, Object> objField(Map<String, Object> json, String key) {
        Object value = json.get(key);
        if (!(value instanceof Map<?, ?>)) throw ApiError.badInput(key, value == null ? "is missing" : "must be an object");
        return Json.map(value);
    }

    static List<Object> listField(Map<String, Object> json, String key) {
        Object value = json.get(key);
        if (!(value instanceof List<?>)) throw ApiError.badInput(key, value == null ? "is missing" : "must be a list");
        return Json.list(value);
    }
}
