// Local stand-in for the app's backend: first-call consultations with experts, their messages and
// the user's replies.
package walkstub;

import static walkstub.Json.list;
import static walkstub.Json.maps;
import static walkstub.Json.num;
import static walkstub.Json.obj;
import static walkstub.Json.pick;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Keeps consultations in the store's "first_call" section, each with an ordered message list that
 * starts with the user's opening message. Message and consultation ids both come from one shared
 * next_id counter, with "m-" or "fc-" in front. An attached image is kept in store.uploads under
 * its message id and is given back as a URL. The listing reverses insertion order to show the
 * newest first and counts as replies the messages that have a consultant_id. A reply is accepted
 * by consultation id or by an expert message id; unless the consultation is done, it appends a
 * user message and sets the status back to waiting_for_answer.
 */
final class FirstCallApi {
    static final int PAGE_SIZE = 10;
    private final Store store;

    FirstCallApi(Store store) {
        this.store = store;
    }

    private Map<String, Object> section() {
        return store.section("first_call");
    }

    private List<Map<String, Object>> consultations() {
        return maps(section().get("consultations"));
    }

    private String nextId(String prefix) {
        long id = num(section().get("next_id"));
        section().put("next_id", id + 1);
        return prefix + id;
    }

    /** A message by the user (consultant_id null), with the attached file if any. */
    private Map<String, Object> message(Map<String, Call.Part> parts) {
        String content = Call.partText(parts, "content").trim();
        if (content.isEmpty()) throw ApiError.badInput("content", "must not be empty");
        String id = nextId("m-");
        Call.Part file = Call.filePart(parts);
        String url = null;
        if (file != null) {
            store.uploads.put(id, file);
            url = store.baseUrl + "uploads/" + id;
        }
        return obj("id", id, "content", content, "attached_image_url", url, "timestamp", Store.ts(store.now()), "consultant_id", null);
    }

    /** GET first-call/api/consultations?page (from 1): newest first. */
    Object consultations(Call call) {
        long page = Store.positive("page", call.queryInt("page"));
        List<Map<String, Object>> all = new ArrayList<>(consultations());
        Collections.reverse(all);
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : Store.slice(all, (page - 1) * PAGE_SIZE, PAGE_SIZE)) {
            List<Map<String, Object>> messages = maps(c.get("messages"));
            Map<String, Object> item = pick(c, "id");
            item.put("timestamp", messages.get(messages.size() - 1).get("timestamp"));
            item.put("unread", c.get("unread"));
            item.put("reply_count", messages.stream().filter(m -> m.get("consultant_id") != null).count());
            item.putAll(pick(c, "status", "consultant_type", "category"));
            String first = (String) messages.get(0).get("content");
            item.put("content_preview", first.length() <= 60 ? first : first.substring(0, 60) + "…");
            out.add(item);
        }
        return obj("has_next_page", all.size() > page * PAGE_SIZE, "consultations", out);
    }

    /** POST first-call/api/consultations (multipart: content, consultant_type 0..2, category, an optional image) */
    Object post(Call call) {
        Map<String, Call.Part> parts = call.parts();
        long type = Call.parseLong("consultant_type", Call.partText(parts, "consultant_type").trim());
        if (type < 0 || type > 2) throw ApiError.badInput("consultant_type", "must be 0, 1 or 2");
        long category = Call.parseLong("category", Call.partText(parts, "category").trim());
        if (category < 0) throw ApiError.badInput("category", "must be 0 or more");
        Map<String, Object> first = message(parts);
        String id = nextId("fc-");
        List<Object> messages = new ArrayList<>(List.of(first));
        consultations().add(obj("id", id, "consultant_type", type, "category", category, "status", "waiting_for_answer", "unread", false,
                "chosen_consultant_id", null, "review", null, "messages", messages));
        return obj("id", id);
    }

    /** GET first-call/api/consultations/{id}: reading it clears "unread". */
    Object detail(Call call) {
        Map<String, Object> c = Store.require(consultations(), call.pathStr("id"), "consultation");
        c.put("unread", false);
        List<Object> messages = new ArrayList<>();
        for (Map<String, Object> m : maps(c.get("messages"))) {
            Map<String, Object> out = pick(m, "id", "content", "attached_image_url", "timestamp");
            Map<String, Object> consultant = Store.find(maps(section().get("consultants")), "id", m.get("consultant_id"));
            out.put("consultant", consultant == null ? null : pick(consultant, "id", "name", "speciality", "icon_url", "sex"));
            messages.add(out);
        }
        return obj("consultant_type", c.get("consultant_type"), "category", c.get("category"), "messages", messages,
                "chosen_consultant_id", c.get("chosen_consultant_id"), "review", c.get("review"));
    }

    /** POST first-call/api/answers/{id}/reply: id is an expert's answer (a message), or the consultation itself. */
    Object reply(Call call) {
        String id = call.pathStr("id");
        Map<String, Object> consultation = Store.find(consultations(), "id", id);
        for (Map<String, Object> c : consultations()) {
            Map<String, Object> m = Store.find(maps(c.get("messages")), "id", id);
            if (m != null && m.get("consultant_id") != null) consultation = c;
        }
        if (consultation == null) throw ApiError.notFound("answer " + id);
        if ("done".equals(consultation.get("status"))) throw ApiError.refused("consultation_closed", "This consultation is closed.");
        Map<String, Object> message = message(call.parts());
        list(consultation.get("messages")).add(message);
        consultation.put("status", "waiting_for_answer");
        return obj("id", message.get("id"));
    }
}
