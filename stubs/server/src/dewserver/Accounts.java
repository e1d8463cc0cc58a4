/* Part of the replacement backend of the app (stubs/server), standing in for its real server. */
package dewserver;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/** Login, binding, passwords, phone change, logout and the IM signature (contract §4.1, A1–A14). */
final class Accounts implements Area {

    @Override
    public Object handle(String path, Call c) throws ApiError {
        switch (path) {
            case "/api/app/v1/acc/verifySend":
                return verifySend(c);
            case "/api/app/v1/acc/loginTel":
                return loginTel(c);
            case "/api/app/v1/acc/loginPwd":
                return loginPwd(c);
            case "/api/app/v1/acc/loginWechat":
                return loginWechat(c);
            case "/api/app/v1/acc/bindWechat":
            case "/api/app/v1/acc/bindTel":
                // The app swaps the two calls (contract A5/A6), so the body decides.
                return c.has("wechatNum") ? bindWechatToPhone(c) : bindPhoneToWechat(c);
            case "/api/app/v1/acc/resetPwd":
                return resetPwd(c);
            case "/api/app/v1/acc/setPwd":
                return setPwd(c);
            case "/api/app/v1/acc/changePwd":
                return changePwd(c);
            case "/api/app/v1/acc/verifyCheck":
                return verifyCheck(c);
            case "/api/app/v1/acc/changeTel":
                return changeTel(c);
            case "/api/app/v1/acc/addUserRegisId":
                c.user().regisId = c.str("regisId");
                return Json.obj();
            case "/api/app/v1/acc/userLogOut":
                c.user();
                c.store.revokeToken(c.token());
                return Json.obj();
            case "/api/v1/cos-upload/getTLSSigAPISign":
                return imSign(c);
            default:
                return NONE;
        }
    }

    /** The user object of §3 (LoginUserInfo); token only when given. */
    static Map<String, Object> userJson(Store.User u, String token) {
        Map<String, Object> m = Json.obj(
                "no", u.no,
                "telNumber", u.telNumber,
                "unionId", u.unionId,
                "wechatName", u.wechatName,
                "nickName", u.nickName,
                "headImgUrl", u.headImgUrl,
                "signature", u.signature,
                "dewNo", u.dewNo,
                "isHasPwd", u.pwdHash == null ? "0" : "1",
                "sexCode", u.sexCode,
                "sexName", u.sexName,
                "birthday", u.birthday,
                "answerShell", u.shell,
                "answerTicket", u.ticket,
                "answerCash", Json.yuan(u.cashCents));
        if (token != null) {
            m.put("token", token);
        }
        return m;
    }

    /** The public part of a user, for queryOtherUser. */
    static Map<String, Object> publicUserJson(Store.User u) {
        return Json.obj(
                "no", u.no,
                "nickName", u.nickName,
                "headImgUrl", u.headImgUrl,
                "signature", u.signature,
                "dewNo", u.dewNo,
                "sexCode", u.sexCode,
                "sexName", u.sexName);
    }

    private static Map<String, Object> login(Call c, Store.User u) {
        u.lastActive = c.store.now();
        return userJson(u, c.store.issueToken(u.no));
    }

    static String phone(Call c) throws ApiError {
        String tel = c.str("telNum");
        if (!tel.matches("1\\d{10}")) {
            throw ApiError.fail("请输入正确的手机号");
        }
        return tel;
    }

    private static Object verifySend(Call c) throws ApiError {
        c.store.sendCode(phone(c));
        return Json.obj();
    }

    /** SMS login; an unknown number is registered. Without WeChat the phone may then bind it (bindTel). */
    private static Object loginTel(Call c) throws ApiError {
        String tel = phone(c);
        c.store.consumeCode(tel, c.str("verCode"));
        Store.User u = c.store.userByTel(tel);
        if (u == null) {
            u = c.store.newUser();
            u.telNumber = tel;
            u.nickName = "用户" + tel.substring(7);
            u.headImgUrl = c.base + "/static/default_head.png";
        }
        if (u.wechatName.isEmpty()) {
            c.store.pendingBinds.put(tel, c.store.now() + c.store.config.pendingBindTtlMs);
        }
        return login(c, u);
    }

    private static Object loginPwd(Call c) throws ApiError {
        String tel = phone(c);
        Store.User u = c.store.userByTel(tel);
        if (u == null) {
            throw ApiError.fail("该手机号未注册，请使用验证码登录");
        }
        if (u.pwdHash == null) {
            throw ApiError.fail("尚未设置密码，请使用验证码登录");
        }
        if (!u.pwdHash.equals(Store.sha256(c.str("pwd")))) {
            throw ApiError.fail("密码错误");
        }
        return login(c, u);
    }

    /**
     * Stand-in for WeChat's OAuth exchange: the code "wx-<x>" belongs to the WeChat account with
     * unionid "union-<x>" and nickname "微信用户<x>".
     */
    static String unionIdOf(String code) throws ApiError {
        if (code == null || !code.startsWith("wx-") || code.length() <= 3) {
            throw ApiError.fail("微信授权失败，请重试");
        }
        return "union-" + code.substring(3);
    }

    static String wechatNameOf(String unionId) {
        return "微信用户" + unionId.substring("union-".length());
    }

    private static Object loginWechat(Call c) throws ApiError {
        String unionId = unionIdOf(c.str("wechatNum"));
        Store.User u = c.store.userByUnionId(unionId);
        if (u == null) {
            u = c.store.newUser();
            u.unionId = unionId;
            u.wechatName = wechatNameOf(unionId);
            u.nickName = u.wechatName;
            u.headImgUrl = c.base + "/static/default_head.png";
        }
        return login(c, u);
    }

    /** Moves a WeChat-only account into a phone account: its WeChat, balances and camps go along. */
    private static void merge(Store store, Store.User from, Store.User into) {
        into.unionId = from.unionId;
        into.wechatName = from.wechatName;
        into.shell += from.shell;
        into.ticket += from.ticket;
        into.cashCents += from.cashCents;
        for (Store.Record r : store.records) {
            if (r.userNo.equals(from.no)) {
                r.userNo = into.no;
            }
        }
        for (Store.Order o : store.orders.values()) {
            if (o.userNo.equals(from.no)) {
                o.userNo = into.no;
            }
        }
        store.users.remove(from.no);
        store.tokens.values().removeIf(new java.util.function.Predicate<String>() {
            @Override
            public boolean test(String no) {
                return no.equals(from.no);
            }
        });
    }

    /** A5 (path bindWechat): {telNum, verCode, unionId} puts a phone on a WeChat account. */
    private static Object bindPhoneToWechat(Call c) throws ApiError {
        String tel = phone(c);
        Store.User wx = c.store.userByUnionId(c.str("unionId"));
        if (wx == null) {
            throw ApiError.fail("微信账号不存在，请重新登录");
        }
        c.store.consumeCode(tel, c.str("verCode"));
        Store.User owner = c.store.userByTel(tel);
        if (owner == null || owner == wx) {
            wx.telNumber = tel;
            return login(c, wx);
        }
        if (!owner.unionId.isEmpty()) {
            throw ApiError.fail("该手机号已绑定其他微信");
        }
        if (!wx.telNumber.isEmpty()) {
            throw ApiError.fail("该微信已绑定其他手机号");
        }
        merge(c.store, wx, owner);
        return login(c, owner);
    }

    /**
     * A6 (path bindTel): {wechatNum, telNum} puts WeChat on the phone account that has just passed
     * loginTel (the app sends neither code nor token here).
     */
    private static Object bindWechatToPhone(Call c) throws ApiError {
        String tel = phone(c);
        Long until = c.store.pendingBinds.get(tel);
        Store.User u = c.store.userByTel(tel);
        if (until == null || until < c.store.now() || u == null) {
            throw ApiError.fail("请先验证手机号");
        }
        String unionId = unionIdOf(c.str("wechatNum"));
        Store.User other = c.store.userByUnionId(unionId);
        if (other != null && other != u) {
            if (!other.telNumber.isEmpty()) {
                throw ApiError.fail("该微信已绑定其他手机号");
            }
            merge(c.store, other, u);
        } else {
            u.unionId = unionId;
            u.wechatName = wechatNameOf(unionId);
        }
        c.store.pendingBinds.remove(tel);
        return login(c, u);
    }

    private static String newPwd(Call c) throws ApiError {
        String pwd = c.str("pwd");
        if (pwd.length() < 6) {
            throw ApiError.fail("密码不能少于6位");
        }
        return Store.sha256(pwd);
    }

    private static Object resetPwd(Call c) throws ApiError {
        String tel = phone(c);
        Store.User u = c.store.userByTel(tel);
        if (u == null) {
            throw ApiError.fail("该手机号未注册");
        }
        String hash = newPwd(c);
        c.store.consumeCode(tel, c.str("verCode"));
        u.pwdHash = hash;
        return Json.obj();
    }

    private static Object setPwd(Call c) throws ApiError {
        Store.User u = c.user();
        if (u.pwdHash != null) {
            throw ApiError.fail("已设置过密码，请修改密码");
        }
        u.pwdHash = newPwd(c);
        return Json.obj();
    }

    private static Object changePwd(Call c) throws ApiError {
        Store.User u = c.user();
        if (u.pwdHash == null) {
            throw ApiError.fail("尚未设置密码");
        }
        if (!u.pwdHash.equals(Store.sha256(c.str("oldPwd")))) {
            throw ApiError.fail("原密码错误");
        }
        u.pwdHash = newPwd(c);
        return Json.obj();
    }

    /** Step 1 of a phone change: the code sent to the current phone. */
    private static Object verifyCheck(Call c) throws ApiError {
        Store.User u = c.user();
        String tel = phone(c);
        if (!tel.equals(u.telNumber)) {
            throw ApiError.fail("手机号与当前账号不一致");
        }
        c.store.consumeCode(tel, c.str("verCode"));
        u.oldPhoneVerifiedUntil = c.store.now() + c.store.config.pendingBindTtlMs;
        return Json.obj();
    }

    /** Step 2: the new, unused phone with its own code. */
    private static Object changeTel(Call c) throws ApiError {
        Store.User u = c.user();
        String tel = phone(c);
        if (u.oldPhoneVerifiedUntil < c.store.now()) {
            throw ApiError.fail("请先验证原手机号");
        }
        if (c.store.userByTel(tel) != null) {
            throw ApiError.fail("该手机号已被注册");
        }
        c.store.consumeCode(tel, c.str("verCode"));
        u.telNumber = tel;
        u.oldPhoneVerifiedUntil = 0;
        return Json.obj();
    }

    /**
     * Stand-in for the Tencent IM UserSig: base64 of "<sdkAppId>:<userNo>:<expire>:<hmac>", the
     * HMAC-SHA256 over the first three parts with the server's IM secret. Only for the caller.
     */
    private static Object imSign(Call c) throws ApiError {
        Store.User u = c.user();
        String key = c.str("key");
        if (!key.isEmpty() && !key.equals(u.no)) {
            throw ApiError.fail("签名账号不一致");
        }
        return userSig(c.store, u.no);
    }

    static String userSig(Store store, String userNo) {
        long expire = store.now() / 1000 + 180L * 86400;
        // Tencent's own TLSSigAPIv2 builds a UserSig differently. It puts the fields in a JSON
        // document, base64-encodes the HMAC-SHA256 digest, compresses the document with zlib, and
        // encodes it with a URL-safe base64 variant. This version joins the fields with colons,
        // writes the digest as uppercase hex through hmacHex, and wraps the whole string in plain
        // base64.
        String body = store.config.imSdkAppId + ":" + userNo + ":" + expire;
        String sig = body + ":" + hmacHex(store.config.imSecret, body);
        return Base64.getEncoder().encodeToString(sig.getBytes(StandardCharsets.UTF_8));
    }

    static String hmacHex(String key, String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] d = mac.doFinal(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : d) {
                sb.append(String.format("%02X", x & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
