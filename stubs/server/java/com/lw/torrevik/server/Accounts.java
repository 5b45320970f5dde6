/*
 * A stand-in for the app's backend (the real server can't be had), not the real one.
 * Accounts keyed by phone number or email, verification codes (printed to this log, where an
 * SMS or mail gateway would deliver them), tokens issued at login, and the profile.
 */
package com.lw.torrevik.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import static com.lw.torrevik.server.Server.route;

/** api/v2/user/... */
class Accounts {

    static class User {
        String userId, username, password, nickname = "", avatar = "";
        long birthday;
        int stature, sex;
        /** 1 until the profile is first written: the app then leads the user to enter it */
        int isGuide = 1;
        double weight;
    }

    private static class Code {
        String code;
        long msgType, expires;
    }

    private static final long CODE_LIFETIME = 10 * 60;
    private static final SecureRandom RANDOM = new SecureRandom();
    /** signing key of the tokens, new for each run of the server */
    private static final byte[] KEY = new byte[32];

    static {
        RANDOM.nextBytes(KEY);
    }
    /** username (phone, email, or thirdType:identity) -> user */
    private static final Map<String, User> users = new HashMap<>();
    /** token -> userId */
    private static final Map<String, String> tokens = new HashMap<>();
    /** username -> the last code sent to it */
    private static final Map<String, Code> codes = new HashMap<>();

    /** Handlers run one at a time (Server holds a lock), so the maps need no locks of their own. */
    static User byToken(String token) {
        String userId = tokens.get(token);
        for (User u : users.values()) {
            if (u.userId.equals(userId)) {
                return u;
            }
        }
        return null;
    }

    private static User create(String username, String password) {
        User u = new User();
        u.userId = UUID.randomUUID().toString();
        u.username = username;
        u.password = password;
        users.put(username, u);
        System.out.println("[accounts] new account " + username + " (" + u.userId + ")");
        return u;
    }

    /**
     * A fresh token for the user; the user's earlier tokens stop working. Tokens are JWTs signed
     * with this process's key, issuer "torrevikV2" (MainActivity reads the issuer and logs in
     * again on any other).
     */
    private static String issue(User u) throws Exception {
        tokens.values().removeIf(id -> id.equals(u.userId));
        JsonObject payload = new JsonObject();
        payload.addProperty("iss", "torrevikV2");
        payload.addProperty("sub", u.userId);
        payload.addProperty("iat", Server.now());
        payload.addProperty("jti", UUID.randomUUID().toString());
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String unsigned = b64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8))
                + "." + b64.encodeToString(payload.toString().getBytes(StandardCharsets.UTF_8));
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(KEY, "HmacSHA256"));
        String token = unsigned + "." + b64.encodeToString(mac.doFinal(unsigned.getBytes(StandardCharsets.US_ASCII)));
        tokens.put(token, u.userId);
        return token;
    }

    static JsonObject info(User u, String token) {
        JsonObject o = new JsonObject();
        o.addProperty("userId", u.userId);
        o.addProperty("token", token);
        o.addProperty("username", u.username);
        o.addProperty("nickname", u.nickname);
        o.addProperty("avatar", u.avatar);
        o.addProperty("weight", u.weight);
        o.addProperty("birthday", u.birthday);
        o.addProperty("stature", u.stature);
        o.addProperty("sex", u.sex);
        o.addProperty("isGuide", u.isGuide);
        return o;
    }

    /** True when captcha is the live code sent to username (for msgType, if one is given). */
    private static boolean codeMatches(String username, String captcha, long msgType) {
        Code c = codes.get(username);
        return c != null && c.expires > Server.now() && c.code.equals(captcha) && (msgType == 0 || c.msgType == msgType);
    }

    private static void useCode(String username, String captcha, long msgType) {
        if (!codeMatches(username, captcha, msgType)) {
            throw new Server.Fail(1002, "verification code wrong or expired");
        }
        codes.remove(username);
    }

    private static User existing(String username) {
        User u = users.get(username);
        if (u == null) {
            throw new Server.Fail(1001, "account does not exist");
        }
        return u;
    }

    static void routes() {
        // msgType: 3 login (phone), 4 register, 1 / 6 reset or account deletion
        route("POST", "api/v2/user/code/send", r -> {
            String username = r.str("username").trim();
            if (username.isEmpty()) {
                throw new Server.Fail(400, "username missing");
            }
            if (r.num("msgType") == 4 && users.containsKey(username)) {
                throw new Server.Fail(1003, "account already registered");
            }
            Code c = new Code();
            c.code = String.format("%06d", RANDOM.nextInt(1_000_000));
            c.msgType = r.num("msgType");
            c.expires = Server.now() + CODE_LIFETIME;
            codes.put(username, c);
            System.out.println("[" + (username.contains("@") ? "mail" : "sms") + "] to " + r.str("areaCode") + username
                    + ": verification code " + c.code + " (msgType " + c.msgType + ", valid 10 minutes)");
            return null;
        });
        route("POST", "api/v2/user/code/check", r -> {
            if (!codeMatches(r.str("username").trim(), r.str("captcha"), r.num("msgType"))) {
                throw new Server.Fail(1002, "verification code wrong or expired");
            }
            return null;
        });
        // userType 2: phone + code (the account is made on first login); userType 1: email + password
        route("POST", "api/v2/user/login", r -> {
            String username = r.str("username").trim();
            User u;
            if (r.num("userType") == 2) {
                if (!codeMatches(username, r.str("password"), 3)) {
                    throw new Server.Fail(1002, "verification code wrong or expired");
                }
                // checked before the code is used: the app sends the same code again with the invitation
                if (!users.containsKey(username)) {
                    checkInvitation(username, r.str("communityCode").trim());
                }
                useCode(username, r.str("password"), 3);
                u = users.containsKey(username) ? users.get(username) : create(username, "");
            } else {
                u = users.get(username);
                if (u == null || u.password.isEmpty() || !u.password.equals(r.str("password"))) {
                    throw new Server.Fail(1004, "account or password wrong");
                }
            }
            return info(u, issue(u));
        });
        // The third party's sign-in happened in the app; its user id keys the account.
        route("POST", "api/v2/user/login/third", r -> {
            String key = r.str("thirdType") + ":" + r.str("userIdentify");
            if (r.str("userIdentify").isEmpty()) {
                throw new Server.Fail(400, "userIdentify missing");
            }
            User u = users.get(key);
            if (u == null) {
                u = create(key, "");
                u.nickname = r.str("nickname");
                u.avatar = r.str("avatar");
                u.sex = (int) r.num("sex");
            }
            return info(u, issue(u));
        });
        route("POST", "api/v2/user/register", r -> register(r.str("username").trim(), r.str("password")));
        route("POST", "api/v2/user/register/ext", r -> {
            String username = r.str("username").trim();
            if (users.containsKey(username)) {
                throw new Server.Fail(1003, "account already registered");
            }
            useCode(username, r.str("captcha"), 0);
            return register(username, r.str("password"));
        });
        route("POST", "api/v2/user/token", r -> {
            User u = byToken(r.str("xtoken"));
            if (u == null || !u.userId.equals(r.str("userIdentify"))) {
                throw new Server.Fail(401, "token invalid, please log in again");
            }
            return info(u, issue(u));
        });
        route("POST", "api/v2/user/password", r -> {
            String username = r.str("username").trim();
            User u = existing(username);
            if (r.str("password").isEmpty()) {
                throw new Server.Fail(400, "password missing");
            }
            useCode(username, r.str("captcha"), 0);
            u.password = r.str("password");
            tokens.values().removeIf(id -> id.equals(u.userId));
            return null;
        });
        route("POST", "api/v2/user/account/check", r -> {
            User u = r.user();
            if (!u.username.equals(r.str("username").trim()) || u.password.isEmpty() || !u.password.equals(r.str("password"))) {
                throw new Server.Fail(1004, "account or password wrong");
            }
            return null;
        });
        route("POST", "api/v2/user/account/delete", r -> {
            User u = r.user();
            if (!u.userId.equals(r.str("userId"))) {
                throw new Server.Fail(403, "not this account");
            }
            users.remove(u.username);
            tokens.values().removeIf(id -> id.equals(u.userId));
            Server.forget(u.userId);
            System.out.println("[accounts] deleted " + u.username);
            return null;
        });
        route("GET", "api/v2/user/info", r -> info(r.user(), r.header("x-token")));
        route("POST", "api/v2/user/info/update", r -> {
            User u = r.user();
            u.avatar = r.str("avatar");
            u.birthday = r.num("birthday");
            u.nickname = r.str("nickname");
            u.sex = (int) r.num("sex");
            u.stature = (int) r.num("stature");
            u.weight = Double.parseDouble(r.str("weight").isEmpty() ? "0" : r.str("weight"));
            u.isGuide = 0;
            return null;
        });
        route("POST", "api/v2/user/avatar", r -> {
            User u = r.user();
            u.avatar = FileStore.upload(r, "avatar");
            JsonObject o = new JsonObject();
            o.addProperty("filePath", u.avatar);
            return o;
        });
    }

    /**
     * A number listed under a community in data.json ("communities") joins only with that
     * community's invitation code: 40001 when none is given, 40002 when it is not the right one.
     */
    private static void checkInvitation(String username, String communityCode) {
        JsonArray communities = Server.data.getAsJsonArray("communities");
        if (communities == null) {
            return;
        }
        for (JsonElement e : communities) {
            JsonObject c = e.getAsJsonObject();
            for (JsonElement member : c.getAsJsonArray("members")) {
                if (member.getAsString().equals(username)) {
                    if (communityCode.isEmpty()) {
                        throw new Server.Fail(40001, "an invitation code is needed to join " + c.get("name").getAsString());
                    }
                    if (!communityCode.equals(c.get("communityCode").getAsString())) {
                        throw new Server.Fail(40002, "invitation code wrong");
                    }
                    return;
                }
            }
        }
    }

    private static JsonObject register(String username, String password) throws Exception {
        if (username.isEmpty() || password.isEmpty()) {
            throw new Server.Fail(400, "username or password missing");
        }
        if (users.containsKey(username)) {
            throw new Server.Fail(1003, "account already registered");
        }
        User u = create(username, password);
        return info(u, issue(u));
    }
}
