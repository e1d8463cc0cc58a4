/* Part of the replacement backend of the app (stubs/server), standing in for its real server. */
package dewserver;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Comparator;
import java.util.Collections;
import java.util.List;
import java.util.ArrayList;

/**
 * App version (S1), COS credentials (U1), the COS replacement (PUT/GET /cos/<bucket>/<key>), the APK
 * download, static media for the seed's URLs and the H5 pages.
 */
final class Files implements Area {

    /** A 1×1 PNG, served for every seed image URL under /static/. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    @Override
    public Object handle(String path, Call c) throws ApiError {
        switch (path) {
            case "/api/app/v1/version/queryLastVersion":
                return lastVersion(c);
            case "/api/v1/cos-upload/getTmpSign":
                return tmpSign(c);
            default:
                return NONE;
        }
    }

    /** The newest version: {url (the APK here), versionName, versionCode, update (1 forced), description}. */
    private static Object lastVersion(Call c) throws ApiError {
        List<Store.Version> all = new ArrayList<>(c.store.versions);
        if (all.isEmpty()) {
            throw ApiError.fail("暂无版本信息");
        }
        Collections.sort(all, new Comparator<Store.Version>() {
            @Override
            public int compare(Store.Version a, Store.Version b) {
                return Integer.compare(b.versionCode, a.versionCode);
            }
        });
        Store.Version v = all.get(0);
        return Json.obj(
                "url", c.base + "/download/" + v.file,
                "versionName", v.versionName,
                "versionCode", v.versionCode,
                "update", v.update,
                "description", v.description);
    }

    /** Temporary COS credentials, valid 30 minutes; expiredTime in epoch seconds. */
    private static Object tmpSign(Call c) {
        Store.CosToken t = new Store.CosToken();
        t.tmpSecretId = "AKID" + c.store.randomHex(12);
        t.tmpSecretKey = c.store.randomHex(16);
        t.sessionToken = c.store.randomHex(24);
        long now = c.store.now();
        t.expiresAt = now + 30 * 60 * 1000L;
        c.store.cosTokens.add(t);
        return Json.obj(
                "tmpSecretId", t.tmpSecretId,
                "tmpSecretKey", t.tmpSecretKey,
                "sessionToken", t.sessionToken,
                "startTime", now / 1000,
                "expiredTime", t.expiresAt / 1000);
    }

    /** Non-API paths; null when the path is none of them. Runs under the store's lock. */
    static DewServer.Reply raw(Call c) {
        String p = c.path;
        if (p.startsWith("/cos/")) {
            return cos(c);
        }
        if (p.startsWith("/download/") && "GET".equals(c.method)) {
            return new DewServer.Reply(200, "application/vnd.android.package-archive",
                    ("dew apk stand-in " + p.substring("/download/".length())).getBytes(StandardCharsets.UTF_8));
        }
        if (p.startsWith("/static/") && "GET".equals(c.method)) {
            return staticFile(p.substring("/static/".length()));
        }
        if ((p.equals("/app1") || p.startsWith("/app1/")) && "GET".equals(c.method)) {
            return html("答而闻", "<h1 id=\"route\">" + esc(p) + "</h1><script>document.getElementById('route')"
                    + ".textContent=location.pathname+location.hash;</script>");
        }
        return null;
    }

    /** PUT stores the body if x-cos-security-token is a live token of tmpSign; GET serves it back. */
    private static DewServer.Reply cos(Call c) {
        Store store = c.store;
        // A PUT is accepted on the x-cos-security-token header alone. The request signature in the
        // Authorization header is not checked, unlike the real COS service, which verifies it
        // before storing an object.
        if ("PUT".equals(c.method)) {
            String token = c.header("x-cos-security-token");
            boolean ok = false;
            for (Store.CosToken t : store.cosTokens) {
                if (t.sessionToken.equals(token) && t.expiresAt > store.now()) {
                    ok = true;
                }
            }
            if (!ok) {
                return new DewServer.Reply(403, "application/xml",
                        "<Error><Code>InvalidAccessKeyId</Code></Error>".getBytes(StandardCharsets.UTF_8));
            }
            Store.Upload u = new Store.Upload();
            u.bytes = c.body;
            String type = c.header("content-type");
            u.contentType = type == null || type.isEmpty() ? "application/octet-stream" : type;
            store.uploads.put(c.path, u);
            DewServer.Reply r = new DewServer.Reply(200, "text/plain", new byte[0]);
            // The ETag comes from the object path and the body length, not from the content. The
            // real COS service returns an MD5 of the body for a plain PUT, but here two uploads of
            // the same size to one key get the same ETag.
            r.headers.put("ETag", "\"" + Store.sha256(c.path + c.body.length).substring(0, 32) + "\"");
            return r;
        }
        if ("GET".equals(c.method)) {
            Store.Upload u = store.uploads.get(c.path);
            if (u == null) {
                return new DewServer.Reply(404, "application/xml",
                        "<Error><Code>NoSuchKey</Code></Error>".getBytes(StandardCharsets.UTF_8));
            }
            return new DewServer.Reply(200, u.contentType, u.bytes);
        }
        return new DewServer.Reply(405, "text/plain", "method not allowed".getBytes(StandardCharsets.UTF_8));
    }

    private static DewServer.Reply staticFile(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".png") || n.endsWith(".jpg") || n.endsWith(".jpeg") || n.endsWith(".gif")
                || n.endsWith(".webp")) {
            return new DewServer.Reply(200, "image/png", PNG);
        }
        String type = n.endsWith(".mp3") ? "audio/mpeg" : n.endsWith(".mp4") ? "video/mp4"
                : n.endsWith(".svga") ? "application/octet-stream" : "text/plain";
        return new DewServer.Reply(200, type, ("dew media stand-in " + name).getBytes(StandardCharsets.UTF_8));
    }

    private static DewServer.Reply html(String title, String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title)
                + "</title></head><body>" + body + "</body></html>";
        return new DewServer.Reply(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
