/* Part of the replacement backend of the app (stubs/server), standing in for its real server. */
package dewserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/** One HTTP request: line, headers, body, with the parameter and login helpers the areas use. */
final class Call {
    final String method;
    final String path;
    final Map<String, String> query;
    /** Header names in lower case. */
    final Map<String, String> headers;
    final byte[] body;
    final Store store;
    /** http://host:port the client used (from the Host header), for URLs in answers. */
    final String base;
    private JsonObject json;

    Call(String method, String path, Map<String, String> query, Map<String, String> headers, byte[] body,
         Store store, String base) {
        this.method = method;
        this.path = path;
        this.query = query;
        this.headers = headers;
        this.body = body;
        this.store = store;
        this.base = base;
    }

    String header(String name) {
        return headers.get(name.toLowerCase());
    }

    /** The JSON body; {} when empty. GET parameters are read from the query string. */
    JsonObject json() throws ApiError {
        if (json == null) {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.isEmpty()) {
                json = new JsonObject();
            } else {
                try {
                    JsonElement e = JsonParser.parseString(text);
                    json = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
                } catch (RuntimeException ex) {
                    throw new ApiError(400, "请求格式错误");
                }
            }
            for (Map.Entry<String, String> q : query.entrySet()) {
                if (!json.has(q.getKey())) {
                    json.addProperty(q.getKey(), q.getValue());
                }
            }
        }
        return json;
    }

    /** A parameter as text, whether it came as a JSON string or number; "" when absent. */
    String str(String key) throws ApiError {
        JsonElement e = json().get(key);
        if (e == null || e.isJsonNull()) {
            return "";
        }
        if (e.isJsonPrimitive()) {
            return e.getAsString().trim();
        }
        return e.toString();
    }

    boolean has(String key) throws ApiError {
        return !str(key).isEmpty();
    }

    /** A whole-number parameter ("5", 5, "5.0"); def when absent or not a number. */
    long lng(String key, long def) throws ApiError {
        String s = str(key);
        if (s.isEmpty()) {
            return def;
        }
        try {
            return new BigDecimal(s).longValue();
        } catch (NumberFormatException e) {
            return def;
        }
    }

    int integer(String key, int def) throws ApiError {
        return (int) lng(key, def);
    }

    /** A money parameter in yuan ("6", 6, "6.5") as cents; -1 when absent or not a number. */
    long cents(String key) throws ApiError {
        String s = str(key);
        try {
            return new BigDecimal(s).movePointRight(2).longValue();
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** 1-based page number. */
    int page() throws ApiError {
        return Math.max(1, integer("page", 1));
    }

    int pageSize() throws ApiError {
        int n = integer("pageSize", 10);
        return n <= 0 ? 10 : n;
    }

    /** The caller by the _mzsetk token, or null. */
    Store.User userOpt() {
        String token = header("_mzsetk");
        Store.User u = store.userByToken(token);
        if (u != null) {
            u.lastActive = store.now();
        }
        return u;
    }

    /** The caller; A0032 (opens the login screen) when the token is missing or revoked. */
    Store.User user() throws ApiError {
        Store.User u = userOpt();
        if (u == null) {
            throw new ApiError(401, "A0032|请先登录");
        }
        return u;
    }

    /** The caller for queryUserInfo: A0030, the silent logout (§2.2). */
    Store.User userSilent() throws ApiError {
        Store.User u = userOpt();
        if (u == null) {
            throw new ApiError(401, "A0030|登录已过期");
        }
        return u;
    }

    String token() {
        String t = header("_mzsetk");
        return t == null ? "" : t;
    }
}
