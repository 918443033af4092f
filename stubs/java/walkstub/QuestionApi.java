// Local stand-in for the app's backend: health questions (posting, history, search, detail) and
// the review of a doctor's answer.
package walkstub;

import static walkstub.Json.flag;
import static walkstub.Json.maps;
import static walkstub.Json.obj;
import static walkstub.Json.pick;

import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class QuestionApi {
    static final int PAGE_SIZE = 10;
    private final Store store;

    QuestionApi(Store store) {
        this.store = store;
    }

    private List<Map<String, Object>> items() {
        return maps(store.section("questions").get("items"));
    }

    private static String preview(Object content) {
        String text = (String) content;
        return text.length() <= 60 ? text : text.substring(0, 60) + "…";
    }

    private static Map<String, Object> questionWire(Map<String, Object> q) {
        Map<String, Object> out = pick(q, "id", "author_icon", "author_sex", "author_generation", "tags", "timestamp");
        out.put("preview", preview(q.get("content")));
        return out;
    }

    private static Map<String, Object> answerWire(Map<String, Object> a, boolean withContent) {
        Map<String, Object> out = pick(a, "id", "doctor_icon", "doctor_sex", "doctor_display_name", "doctor_specialities", "tags",
                "reviewable", "review", "timestamp");
        out.put("preview", preview(a.get("content")));
        if (withContent) out.put("content", a.get("content"));
        return out;
    }

    /** The list shape: each question with its first answer (or null). */
    private Map<String, Object> page(List<Map<String, Object>> found, long page, boolean withCount) {
        found.sort(Comparator.comparing((Map<String, Object> q) -> Store.time(q.get("timestamp"))).reversed());
        List<Object> questions = new ArrayList<>();
        for (Map<String, Object> q : Store.slice(found, (page - 1) * PAGE_SIZE, PAGE_SIZE)) {
            List<Map<String, Object>> answers = maps(q.get("answers"));
            questions.add(obj("question", questionWire(q), "answer", answers.isEmpty() ? null : answerWire(answers.get(0), false)));
        }
        Map<String, Object> out = withCount ? obj("result_count", found.size()) : obj();
        out.put("have_next_page", found.size() > page * PAGE_SIZE);
        out.put("questions", questions);
        return out;
    }

    /** POST ishicome/api/questions (multipart: content, speciality, an optional image) */
    Object post(Call call) {
        Map<String, Call.Part> parts = call.parts();
        String content = Call.partText(parts, "content").trim();
        if (content.isEmpty()) throw ApiError.badInput("content", "must not be empty");
        String specialityId = Call.partText(parts, "speciality").trim();
        Map<String, Object> speciality = Store.find(maps(store.section("questions").get("specialities")), "id", specialityId);
        if (speciality == null) throw ApiError.badInput("speciality", "is unknown");
        Call.Part file = Call.filePart(parts);
        String attachment = null;
        if (file != null) {
            String id = "q" + (store.uploads.size() + 1);
            store.uploads.put(id, file);
            attachment = store.baseUrl + "uploads/" + id;
        }
        Map<String, Object> user = store.user();
        items().add(obj("id", Store.nextId(items()), "mine", true, "author_icon", null, "author_sex", user.get("sex") == null ? "unknown" : user.get("sex"),
                "author_generation", generation(user.get("birthday")), "tags", List.of(pick(speciality, "name", "id")),
                "timestamp", Store.ts(store.now()), "attachment_url", attachment, "content", content, "answers", new ArrayList<>()));
        return null;
    }

    private String generation(Object birthday) {
        if (birthday == null) return "unknown";
        int age = Period.between(LocalDate.parse((String) birthday), store.today()).getYears();
        return (age / 10 * 10) + "s";
    }

    /** GET ishicome/api/questions/history?page: the user's own questions. */
    Object history(Call call) {
        long page = Store.positive("page", call.queryLong("page"));
        return page(new ArrayList<>(items().stream().filter(q -> flag(q.get("mine"))).toList()), page, false);
    }

    /** GET ishicome/api/questions/search?query&page: answered questions whose text or tags hold the query. */
    Object search(Call call) {
        String query = call.query("query").trim().toLowerCase(Locale.ROOT);
        long page = Store.positive("page", call.queryLong("page"));
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> q : items()) {
            String text = (q.get("content") + " " + q.get("tags")).toLowerCase(Locale.ROOT);
            if (!maps(q.get("answers")).isEmpty() && text.contains(query)) found.add(q);
        }
        return page(found, page, true);
    }

    Object detail(Call call) {
        Map<String, Object> q = Store.require(items(), call.pathLong("id", "question"), "question");
        Map<String, Object> question = pick(q, "id", "author_icon", "author_sex", "author_generation", "tags", "timestamp", "content");
        List<Object> answers = new ArrayList<>();
        for (Map<String, Object> a : maps(q.get("answers"))) answers.add(answerWire(a, true));
        return obj("question", question, "answers", answers);
    }

    /** POST ishicome/api/answers/{id}/review {"score": 1..5, "comment"}: once, on answers to the user's own questions. */
    Object review(Call call) {
        long id = call.pathLong("id", "answer");
        Map<String, Object> answer = null;
        for (Map<String, Object> q : items()) {
            Map<String, Object> a = Store.find(maps(q.get("answers")), "id", id);
            if (a != null) answer = a;
        }
        if (answer == null) throw ApiError.notFound("answer " + id);
        Map<String, Object> json = call.json();
        long score = Call.lng(json, "score");
        if (score < 1 || score > 5) throw ApiError.badInput("score", "must be between 1 and 5");
        String comment = Call.strOrNull(json, "comment");
        if (!flag(answer.get("reviewable"))) throw ApiError.refused("answer_not_reviewable", "This answer can't be reviewed (again).");
        answer.put("reviewable", false);
        answer.put("review", obj("score", score, "comment", comment));
        return null;
    }
}
