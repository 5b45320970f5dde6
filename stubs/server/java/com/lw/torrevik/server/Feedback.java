/*
 * A stand-in for the app's backend (the real server can't be had), not the real one.
 * Feedback sent from the app, kept per user, and its records (newest first).
 */
package com.lw.torrevik.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.lw.torrevik.server.Server.route;

/** api/v2/feedback... */
class Feedback {

    /** userId -> records, newest first */
    private static final Map<String, List<JsonObject>> records = new HashMap<>();
    private static long lastId;

    static void forget(String userId) {
        records.remove(userId);
    }

    static void routes() {
        route("POST", "api/v2/feedback", r -> {
            String userId = r.user().userId;
            if (r.str("content").isEmpty() && r.arr("questions").size() == 0) {
                throw new Server.Fail(400, "content missing");
            }
            JsonObject o = r.json().deepCopy();
            o.addProperty("id", ++lastId);
            o.addProperty("userId", userId);
            o.addProperty("createdAt", Server.now());
            o.addProperty("updatedAt", Server.now());
            records.computeIfAbsent(userId, k -> new ArrayList<>()).add(0, o);
            System.out.println("[feedback] #" + lastId + " from " + userId + ": " + o.get("content"));
            return null;
        });
        route("GET", "api/v2/feedback/list", r -> Server.all(records.getOrDefault(r.user().userId, new ArrayList<>())));
    }
}
