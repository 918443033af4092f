// Local stand-in for the app's backend: a refused request, sent back as the app's WalkError body.
package walkstub;

import static walkstub.Json.obj;

import java.util.List;
import java.util.Map;

final class ApiError extends RuntimeException {
    final int status;
    final String code;
    final String hint;
    final List<Map<String, Object>> errors;

    ApiError(int status, String code, String message, String hint, List<Map<String, Object>> errors) {
        super(message);
        this.status = status;
        this.code = code;
        this.hint = hint;
        this.errors = errors;
    }

    /** 400: a parameter is missing or malformed. */
    static ApiError badInput(String attribute, String message) {
        return new ApiError(400, "invalid_parameter", attribute + " " + message, null,
                List.of(obj("attribute", attribute, "message", message)));
    }

    /** 404: no such thing. */
    static ApiError notFound(String what) {
        return new ApiError(404, "not_found", what + " was not found.", null, null);
    }

    /** 422: the request is well formed but the state refuses it (a one-time action done again, ...). */
    static ApiError refused(String code, String message) {
        return new ApiError(422, code, message, null, null);
    }

    Map<String, Object> body() {
        return obj("code", code, "message", getMessage(), "hint", hint, "errors", errors);
    }
}
