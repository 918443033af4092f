// Local stand-in for the app's backend: a plain OAuth 2 sign-in (authorization code with PKCE,
// client_secret_post, refresh tokens) for the one seeded client and user.
package walkstub;

import static java.nio.charset.StandardCharsets.UTF_8;
import static walkstub.Json.list;
import static walkstub.Json.num;
import static walkstub.Json.obj;

import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

/**
 * Authorize records the redirect URI and PKCE challenge of each new code in store.codes. The token
 * endpoint removes a code on its first use, so a code can be redeemed only once, then checks the
 * redirect URI and the verifier and creates a refresh token. Both grants mint a fresh random
 * access token, stored with an expiry in wall-clock milliseconds, and return the refresh token
 * unchanged. When no challenge was sent, no verifier is required; when no method was sent, the
 * method is taken as plain. Logout empties both token stores.
 */
final class OAuth {
    private final Store store;
    /** Where the logout page sends the browser: the app's sign-in screen, which clears its data. */
    static final String LOGGED_OUT = "exampleapp://logged-out";
    private final SecureRandom random = new SecureRandom();

    OAuth(Store store) {
        this.store = store;
    }

    private Map<String, Object> client() {
        return store.section("oauth");
    }

    /** GET oauth/authorize: the user is taken as signed in; redirects back with a fresh code. */
    Object authorize(Call call) {
        String clientId = call.queryOrNull("client_id");
        String redirectUri = call.queryOrNull("redirect_uri");
        if (clientId == null || !clientId.equals(client().get("client_id"))) return error(400, "invalid_client", "unknown client_id");
        if (redirectUri == null || !list(client().get("redirect_uris")).contains(redirectUri)) return error(400, "invalid_request", "unknown redirect_uri");
        String state = call.queryOrNull("state");
        String back = redirectUri + (redirectUri.contains("?") ? "&" : "?");
        String stateParam = state == null ? "" : "&state=" + enc(state);
        if (!"code".equals(call.queryOrNull("response_type"))) {
            return WalkStubServer.Reply.redirect(back + "error=unsupported_response_type" + stateParam);
        }
        String challenge = call.queryOrNull("code_challenge");
        String method = call.queryOrNull("code_challenge_method");
        if (challenge != null && method != null && !method.equals("S256") && !method.equals("plain")) {
            return WalkStubServer.Reply.redirect(back + "error=invalid_request" + stateParam);
        }
        String code = token();
        store.codes.put(code, new HashMap<>(Map.of("redirect_uri", redirectUri, "challenge", challenge == null ? "" : challenge,
                "method", method == null ? "plain" : method)));
        return WalkStubServer.Reply.redirect(back + "code=" + enc(code) + stateParam);
    }

    /** GET oauth/logout: the browser's session ends; every token stops working; back to the app. */
    Object logout(Call call) {
        store.accessTokens.clear();
        store.refreshTokens.clear();
        return WalkStubServer.Reply.redirect(LOGGED_OUT);
    }

    /** POST oauth/token: form-encoded, client credentials in the body. */
    Object token(Call call) {
        Map<String, String> form = call.form();
        if (!client().get("client_id").equals(form.get("client_id")) || !client().get("client_secret").equals(form.get("client_secret"))) {
            return error(401, "invalid_client", "client authentication failed");
        }
        String grant = form.get("grant_type");
        if ("authorization_code".equals(grant)) {
            Map<String, String> issued = store.codes.remove(form.getOrDefault("code", ""));
            if (issued == null) return error(400, "invalid_grant", "unknown or used code");
            if (!issued.get("redirect_uri").equals(form.get("redirect_uri"))) return error(400, "invalid_grant", "redirect_uri does not match");
            if (!issued.get("challenge").isEmpty() && !verifies(form.get("code_verifier"), issued)) {
                return error(400, "invalid_grant", "code_verifier does not match");
            }
            String refresh = token();
            store.refreshTokens.add(refresh);
            return tokens(refresh);
        }
        if ("refresh_token".equals(grant)) {
            String refresh = form.get("refresh_token");
            if (refresh == null || !store.refreshTokens.contains(refresh)) return error(400, "invalid_grant", "unknown refresh_token");
            return tokens(refresh);
        }
        return error(400, "unsupported_grant_type", "grant_type must be authorization_code or refresh_token");
    }

    private Object tokens(String refresh) {
        long lifetime = num(client().get("token_lifetime"));
        String access = token();
        store.accessTokens.put(access, System.currentTimeMillis() + lifetime * 1000);
        return obj("access_token", access, "token_type", "Bearer", "expires_in", lifetime, "refresh_token", refresh);
    }

    private static boolean verifies(String verifier, Map<String, String> issued) {
        if (verifier == null) return false;
        if (issued.get("method").equals("plain")) return verifier.equals(issued.get("challenge"));
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(UTF_8));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(hash).equals(issued.get("challenge"));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private String token() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    private static String enc(String value) {
        return URLEncoder.encode(value, UTF_8);
    }

    private static WalkStubServer.Reply error(int status, String code, String description) {
        return WalkStubServer.Reply.json(status, obj("error", code, "error_description", description));
    }
}
