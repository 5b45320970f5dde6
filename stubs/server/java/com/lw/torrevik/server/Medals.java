/*
 * A stand-in for the app's backend (the real server can't be had), not the real one.
 * Medals from the catalogue in data.json ("medalClasses": each medal's picture, lit, and its class's unlit one)
 * and the ones each user has earned.
 */
package com.lw.torrevik.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.lw.torrevik.server.Server.route;

/** api/v2/medal/... */
class Medals {

    /** userId -> medalType -> time earned (seconds) */
    private static final Map<String, Map<Integer, Long>> earned = new HashMap<>();

    static void forget(String userId) {
        earned.remove(userId);
    }

    /** A catalogue medal of class c as MedalEntity, with the user's state (no id: that is the app's own row key);
     *  one not yet earned shows its class's unlit picture. */
    private static JsonObject medal(JsonObject c, JsonObject m, Server.Req r, String userId) {
        JsonObject o = Server.links(m, r).getAsJsonObject();
        int type = m.get("medalType").getAsInt();
        Long at = earned.getOrDefault(userId, Map.of()).get(type);
        if (at == null) {
            o.add("picUrl", Server.links(c.get("unlitPicUrl"), r));
        }
        o.addProperty("isOwn", at != null ? 1 : 0);
        o.addProperty("createdAt", at != null ? at : 0);
        o.addProperty("userId", userId);
        return o;
    }

    private static boolean known(int type) {
        for (JsonElement c : Server.data.getAsJsonArray("medalClasses")) {
            for (JsonElement m : c.getAsJsonObject().getAsJsonArray("medalList")) {
                if (m.getAsJsonObject().get("medalType").getAsInt() == type) {
                    return true;
                }
            }
        }
        return false;
    }

    static void routes() {
        route("POST", "api/v2/medal/list", r -> {
            String userId = r.user().userId;
            List<JsonElement> list = new ArrayList<>();
            for (JsonElement e : Server.data.getAsJsonArray("medalClasses")) {
                JsonObject c = new JsonObject();
                c.addProperty("name", e.getAsJsonObject().get("name").getAsString());
                JsonArray medals = new JsonArray();
                e.getAsJsonObject().getAsJsonArray("medalList").forEach(m -> medals.add(medal(e.getAsJsonObject(), m.getAsJsonObject(), r, userId)));
                c.add("medalList", medals);
                list.add(c);
            }
            return Server.all(list);
        });
        route("POST", "api/v2/medal/mine", r -> {
            String userId = r.user().userId;
            List<JsonElement> list = new ArrayList<>();
            for (JsonElement c : Server.data.getAsJsonArray("medalClasses")) {
                for (JsonElement m : c.getAsJsonObject().getAsJsonArray("medalList")) {
                    JsonObject o = medal(c.getAsJsonObject(), m.getAsJsonObject(), r, userId);
                    if (o.get("isOwn").getAsInt() == 1) {
                        list.add(o);
                    }
                }
            }
            return Server.all(list);
        });
        // medalTypes[i] was earned at recordTimes[i]; a medal keeps the time it was first earned.
        route("POST", "api/v2/medal/create", r -> {
            String userId = r.user().userId;
            JsonArray types = r.arr("medalTypes");
            JsonArray times = r.arr("recordTimes");
            if (types.size() != times.size()) {
                throw new Server.Fail(400, "medalTypes and recordTimes differ in length");
            }
            Map<Integer, Long> mine = earned.computeIfAbsent(userId, k -> new LinkedHashMap<>());
            for (int i = 0; i < types.size(); i++) {
                if (!known(types.get(i).getAsInt())) {
                    throw new Server.Fail(404, "no such medal " + types.get(i));
                }
                mine.putIfAbsent(types.get(i).getAsInt(), times.get(i).getAsLong());
            }
            return null;
        });
    }
}
