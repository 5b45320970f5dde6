/*
 * A stand-in for the app's backend (the real server can't be had), not the real one.
 * Health data uploaded by SyncDataUtil, kept per user, and handed back by the restore call as
 * a zip of one JSON array per kind (the file names SyncDataUtil reads after unzipping).
 */
package com.lw.torrevik.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.lw.torrevik.server.Server.route;

/** api/v2/data/... */
class HealthData {

    /** path segment -> {dataType SyncDataUtil switches on, file name in the restore zip} */
    private static final Object[][] KINDS = {
            {"heartRate", 1, "heartRateData.json"},
            {"bloodOxygen", 2, "boData.json"},
            {"bloodPressure", 3, "bpData.json"},
            {"sleep", 4, "sleepData.json"},
            {"stress", 5, "pressureData.json"},
            {"periodCycle", 6, "periodCycleData.json"},
            {"sport", 7, "sportData.json"},
            {"step", 8, "stepData.json"},
            {"weight", 9, "weightData.json"},
            {"sportTarget", 10, "sportsTargetData.json"},
    };

    /** userId -> kind -> record key -> record */
    private static final Map<String, Map<String, LinkedHashMap<String, JsonObject>>> store = new HashMap<>();

    static void forget(String userId) {
        store.remove(userId);
    }

    private static LinkedHashMap<String, JsonObject> records(String userId, String kind) {
        return store.computeIfAbsent(userId, k -> new HashMap<>()).computeIfAbsent(kind, k -> new LinkedHashMap<>());
    }

    /** One record per device, time (and sport type): a repeated upload replaces the earlier one. */
    private static String key(JsonObject o) {
        return str(o, "btMac") + "|" + str(o, "recordTime") + "|" + str(o, "sportType");
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString().replaceAll("\\.0$", "");
    }

    static void routes() {
        for (Object[] k : KINDS) {
            String kind = (String) k[0];
            int dataType = (Integer) k[1];
            route("POST", "api/v2/data/" + kind, r -> {
                String userId = r.user().userId;
                LinkedHashMap<String, JsonObject> records = records(userId, kind);
                List<JsonElement> stored = new ArrayList<>();
                for (JsonElement e : r.arr("dataList")) {
                    JsonObject o = e.getAsJsonObject().deepCopy();
                    records.put(key(o), o);
                    stored.add(o);
                }
                System.out.println("[data] " + kind + ": " + stored.size() + " stored, " + records.size() + " held for " + userId);
                Server.Answer answer = Server.all(stored);
                answer.data().addProperty("dataType", dataType);
                return answer;
            });
        }
        // Deleted records stay, marked by deletedAt, so a restore deletes them on the phone too.
        for (String kind : new String[]{"heartRate", "bloodOxygen", "bloodPressure", "stress", "sport"}) {
            route("POST", "api/v2/data/" + kind + "/delete", r -> {
                for (JsonObject o : records(r.user().userId, kind).values()) {
                    if (str(o, "btMac").equals(r.str("btMac")) && str(o, "recordTime").equals(String.valueOf(r.num("recordTime")))
                            && (r.str("sportType").isEmpty() || str(o, "sportType").equals(String.valueOf(r.num("sportType"))))) {
                        o.addProperty("deletedAt", Server.now());
                    }
                }
                return null;
            });
        }
        // The zip is built at once, so the first poll already reports status 2 (done).
        route("GET", "api/v2/data/sync", r -> {
            String userId = r.user().userId;
            Map<String, byte[]> files = new LinkedHashMap<>();
            for (Object[] k : KINDS) {
                JsonArray list = new JsonArray();
                records(userId, (String) k[0]).values().forEach(list::add);
                files.put((String) k[2], Server.GSON.toJson(list).getBytes(StandardCharsets.UTF_8));
            }
            JsonObject o = new JsonObject();
            o.addProperty("processStatus", 2);
            o.addProperty("dataFileUrl", FileStore.url(r, FileStore.zip("watch-data", files)));
            return o;
        });
    }
}
