// Local stand-in for the app's backend (the real server can't be had): serves every WalkApi call
// and the OAuth sign-in on 127.0.0.1, from in-memory state loaded from stubs/data/seed.json.
package walkstub;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.imageio.ImageIO;

public final class WalkStubServer {
    public static final String PORT_PROPERTY = "walk.stub.port";
    /** Overrides the seed's minimum app version, so that the app's version gate can be tried. */
    public static final String MINIMUM_VERSION_PROPERTY = "walk.stub.minimumVersion";
    /** "true": the seed's account is a new one, made as the replacement starts (a new user's, who may enter a friend's code). */
    public static final String NEW_ACCOUNT_PROPERTY = "walk.stub.newAccount";

    /** A handler's answer: a Map/List is sent as JSON (200), null as 204, a Reply as it is. */
    interface Handler {
        Object handle(Call call) throws IOException;
    }

    record Reply(int status, String contentType, byte[] body, Map<String, String> headers) {
        static Reply json(int status, Object value) {
            return new Reply(status, "application/json; charset=utf-8", Json.write(value).getBytes(UTF_8), Map.of());
        }

        static Reply redirect(String location) {
            return new Reply(302, null, new byte[0], Map.of("Location", location));
        }
    }

    private record Route(String method, String[] segments, Handler handler, boolean open) {
        /** The path parameters when the path fits this route, else null. */
        Map<String, String> match(String[] path) {
            if (path.length != segments.length) return null;
            Map<String, String> params = new HashMap<>();
            for (int i = 0; i < path.length; i++) {
                String s = segments[i];
                if (s.startsWith("{")) params.put(s.substring(1, s.length() - 1), URLDecoder.decode(path[i].replace("+", "%2B"), UTF_8));
                else if (!s.equals(path[i])) return null;
            }
            return params;
        }
    }

    private final HttpServer http;
    private final ExecutorService executor;
    private final Store store;
    private final List<Route> routes = new ArrayList<>();
    private boolean verbose = Boolean.getBoolean("walk.stub.verbose");
    /** Each request answered, as "METHOD /path -> status", in order. */
    public final List<String> requests = new CopyOnWriteArrayList<>();

    private WalkStubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        store = new Store(baseUrl());
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "walk-stub");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::dispatch);
        routes();
    }

    public static WalkStubServer start(int port) throws IOException {
        WalkStubServer server = new WalkStubServer(port);
        server.http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        WalkStubServer server = start(Integer.getInteger(PORT_PROPERTY, 8089));
        server.verbose = true;
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("Walk stub server at " + server.baseUrl() + " (set -Dwalk.api.baseUrl=" + server.baseUrl() + ")");
        new CountDownLatch(1).await();
    }

    private void routes() {
        OAuth oauth = new OAuth(store);
        AccountApi account = new AccountApi(store);
        PointApi point = new PointApi(store);
        CheckInApi checkIn = new CheckInApi(store);
        RallyApi rally = new RallyApi(store);
        MissionApi mission = new MissionApi(store);
        CouponApi coupon = new CouponApi(store);
        QuestionApi question = new QuestionApi(store);
        FirstCallApi firstCall = new FirstCallApi(store);

        open("GET", "oauth/authorize", oauth::authorize);
        open("POST", "oauth/token", oauth::token);
        open("GET", "oauth/logout", oauth::logout);
        open("GET", "images/{name}/{file}", this::image);
        open("GET", "animations/{file}", c -> new Reply(200, "application/json", ANIMATION, Map.of()));
        open("GET", "web/{page}", c -> new Reply(200, "text/html; charset=utf-8",
                ("<html><body><h1>" + c.pathStr("page").replaceAll("[<>&]", "") + "</h1></body></html>").getBytes(UTF_8), Map.of()));
        open("GET", "uploads/{id}", this::upload);

        // account and the rest of api/
        api("GET", "api/user", account::user);
        api("PATCH", "api/user", account::updateUser);
        api("DELETE", "api/user", account::deleteUser);
        api("GET", "api/dashboard", account::dashboard);
        open("GET", "api/information", account::information);
        api("POST", "api/benefit_codes", account::registerBenefitCode);
        api("POST", "api/video_ads", account::startVideoReward);
        api("POST", "api/daily_video_ads", account::startDailyVideoReward);
        api("PATCH", "api/video_ads/{id}", c -> account.completeVideoReward(c, "mission"));
        api("PATCH", "api/daily_video_ads/{id}", c -> account.completeVideoReward(c, "daily"));
        api("PATCH", "api/video_ads/{id}/cancel", c -> account.cancelVideoReward(c, "mission"));
        api("PATCH", "api/daily_video_ads/{id}/cancel", c -> account.cancelVideoReward(c, "daily"));
        api("GET", "api/t_hc_agreement", account::agreement);
        api("POST", "api/t_hc_agreement", c -> account.setAgreement(true));
        api("DELETE", "api/t_hc_agreement", c -> account.setAgreement(false));
        api("POST", "api/mile_exchange", point::exchangeMile);
        api("GET", "api/referral", account::referral);
        api("POST", "api/referral", account::registerReferral);
        api("POST", "api/welcia_membership", account::registerStoreMembership);
        api("GET", "api/affiliate_advertisements", account::affiliateAdvertisements);
        api("POST", "api/affiliate_advertisements/{id}/impression", account::affiliateAdvertisementImpression);
        api("POST", "google_iap_subscription/receipts", account::primeReceipt);
        api("PATCH", "api/cpe_events", account::cpeEvent);
        api("POST", "user_log/api/events", account::userLogEvents);
        api("GET", "inchiesta/api/policy_consents", account::policyConsents);
        api("POST", "inchiesta/api/policy_consents/{id}/accept", account::acceptPolicyConsent);
        api("POST", "in_app_message/api/messages/{id}/access", account::accessInAppMessage);
        api("POST", "in_app_message/api/messages/{id}/impressions", account::inAppMessageImpression);

        // check-in
        api("GET", "walk/api/check_in_spots", checkIn::spots);
        api("GET", "walk/api/check_in_spots/pushables", checkIn::pushables);
        api("POST", "walk/api/check_in_spots/{check_in_spot_id}/check_in", checkIn::checkIn);
        api("POST", "walk/api/check_in_spots/{check_in_spot_id}/impression", checkIn::impression);
        api("POST", "walk/api/check_in_spot_ad_banners/{check_in_spot_ad_banner_id}/event", checkIn::bannerEvent);

        // rally
        api("GET", "walk/api/rally", rally::activeRally);
        api("POST", "walk/api/rally", rally::selectActiveRally);
        api("POST", "walk/api/rally/check", rally::checkActiveRally);
        api("PATCH", "walk/api/rally", rally::updateActiveRally);
        api("GET", "walk/api/step_rally/campaigns", rally::campaigns);
        api("GET", "walk/api/step_rally/sheets/categories", rally::categories);
        api("GET", "walk/api/step_rally/sheets", rally::sheets);
        api("POST", "walk/api/step_rally/campaigns/{id}", rally::selectCampaign);
        api("GET", "walk/api/step_rally/sheets/{id}", rally::sheet);
        api("POST", "walk/api/step_rally/campaigns/{campaign_id}/impression", rally::campaignImpression);
        api("POST", "walk/api/step_rally/campaigns/{campaign_id}/{checkpoint_index}/impression", rally::checkpointImpression);

        // missions and in-app messages
        api("GET", "mission/api/campaign_missions", mission::campaignMissions);
        api("GET", "mission/api/missions/{id}", mission::detail);
        api("POST", "mission/api/missions/{id}/answer", mission::answer);
        api("POST", "mission/api/campaign_missions/{id}/impression", mission::impression);

        // coupons
        api("GET", "coupon/api/coupons", coupon::coupons);
        api("GET", "coupon/api/coupons/{id}", coupon::coupon);
        api("POST", "coupon/api/coupons/{id}/activation", coupon::activate);
        api("DELETE", "coupon/api/coupons/{id}/activation", coupon::deactivate);

        // points and exchanges
        api("GET", "point/api/events", point::history);
        api("GET", "point/api/dashboard", point::dashboard);
        api("GET", "point/api/calendar", point::calendar);
        api("POST", "agcod/api/exchanges", point::exchangeAgcod);
        api("GET", "agcod/api/exchanges", point::agcodExchanges);
        api("GET", "agcod/api/exchanges/{id}", point::agcodExchange);

        // health questions
        api("POST", "ishicome/api/questions", question::post);
        api("GET", "ishicome/api/questions/history", question::history);
        api("GET", "ishicome/api/questions/search", question::search);
        api("GET", "ishicome/api/questions/{id}", question::detail);
        api("POST", "ishicome/api/answers/{id}/review", question::review);

        // first-call consultations
        api("GET", "first-call/api/consultations", firstCall::consultations);
        api("POST", "first-call/api/consultations", firstCall::post);
        api("GET", "first-call/api/consultations/{id}", firstCall::detail);
        api("POST", "first-call/api/answers/{id}/reply", firstCall::reply);
    }

    private void api(String method, String path, Handler handler) {
        routes.add(new Route(method, path.split("/"), handler, false));
    }

    private void open(String method, String path, Handler handler) {
        routes.add(new Route(method, path.split("/"), handler, true));
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath().replaceFirst("^/", "");
        String method = exchange.getRequestMethod();
        Reply reply;
        try {
            Route route = null;
            Map<String, String> params = null;
            boolean pathKnown = false;
            for (Route r : routes) {
                Map<String, String> p = r.match(path.split("/"));
                if (p == null) continue;
                pathKnown = true;
                // a literal segment wins over a parameter (questions/history before questions/{id})
                if (r.method.equals(method) && (route == null || p.size() < params.size())) {
                    route = r;
                    params = p;
                }
            }
            if (route == null) {
                throw pathKnown ? new ApiError(405, "method_not_allowed", method + " is not allowed on /" + path, null, null)
                        : ApiError.notFound("/" + path);
            }
            Call call = new Call(exchange, params);
            Object result;
            synchronized (store) {
                if (!route.open) authorize(call);
                result = route.handler.handle(call);
            }
            reply = result instanceof Reply r ? r : result == null ? new Reply(204, null, null, Map.of()) : Reply.json(200, result);
        } catch (ApiError e) {
            reply = Reply.json(e.status, e.body());
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            reply = Reply.json(500, new ApiError(500, "internal_error", String.valueOf(e), null, null).body());
        }
        String answered = method + " /" + path + " -> " + reply.status;
        requests.add(answered);
        if (verbose) System.out.println(answered);
        send(exchange, reply);
    }

    private void authorize(Call call) {
        String header = call.header("Authorization");
        String token = header != null && header.startsWith("Bearer ") ? header.substring(7).trim() : null;
        Long expiry = token == null ? null : store.accessTokens.get(token);
        if (expiry == null || expiry < System.currentTimeMillis()) {
            throw new ApiError(401, "unauthorized", "A valid access token is required.", "Sign in again.", null);
        }
    }

    private static void send(HttpExchange exchange, Reply reply) throws IOException {
        try (exchange) {
            if (reply.contentType() != null) exchange.getResponseHeaders().set("Content-Type", reply.contentType());
            reply.headers().forEach((k, v) -> exchange.getResponseHeaders().set(k, v));
            boolean empty = reply.body() == null || reply.body().length == 0;
            exchange.sendResponseHeaders(reply.status(), empty ? -1 : reply.body().length);
            if (!empty) exchange.getResponseBody().write(reply.body());
        }
    }

    // ---- files the seed's URLs point at

    private static final byte[] ANIMATION =
            "{\"v\":\"5.7.4\",\"fr\":30,\"ip\":0,\"op\":30,\"w\":100,\"h\":100,\"nm\":\"stub\",\"ddd\":0,\"assets\":[],\"layers\":[]}".getBytes(UTF_8);

    /** A small square PNG whose colour comes from the image's name. */
    private Object image(Call call) throws IOException {
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        int rgb = new Color(Color.HSBtoRGB((call.pathStr("name").hashCode() & 0xff) / 255f, 0.45f, 0.9f)).getRGB();
        for (int x = 0; x < 48; x++) for (int y = 0; y < 48; y++) image.setRGB(x, y, rgb);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return new Reply(200, "image/png", png.toByteArray(), Map.of());
    }

    private Object upload(Call call) {
        Call.Part part = store.uploads.get(call.pathStr("id"));
        if (part == null) throw ApiError.notFound("upload " + call.pathStr("id"));
        return new Reply(200, part.contentType() == null ? "application/octet-stream" : part.contentType(), part.data(), Map.of());
    }
}
