/*
 * A stand-in for the app's backend (the real server can't be had), not the real one.
 * Read-only records the server holds in data.json: app versions, device configs, adverts, FAQ,
 * AGPS file, poster backgrounds and fonts, weather, device list, firmware, and sports to push to a watch.
 */
package com.lw.torrevik.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.lw.torrevik.server.Server.route;

/** api/v2/app/..., api/v2/weather, api/v2/device/... */
class Catalog {

    private static JsonArray records(String name) {
        return Server.data.getAsJsonArray(name);
    }

    /** "1.2.10" > "1.2.9" */
    private static int compareVersions(String a, String b) {
        String[] x = a.replaceAll("[^0-9.]", "").split("\\."), y = b.replaceAll("[^0-9.]", "").split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length && !x[i].isEmpty() ? Long.parseLong(x[i]) : 0;
            long q = i < y.length && !y[i].isEmpty() ? Long.parseLong(y[i]) : 0;
            if (p != q) {
                return Long.compare(p, q);
            }
        }
        return 0;
    }

    /** The record with the highest value of versionField among those matching. */
    private static JsonObject newest(List<JsonObject> list, String versionField) {
        JsonObject best = null;
        for (JsonObject o : list) {
            if (best == null || compareVersions(o.get(versionField).getAsString(), best.get(versionField).getAsString()) > 0) {
                best = o;
            }
        }
        return best;
    }

    private static List<JsonObject> where(String name, String field, String value) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : records(name)) {
            JsonObject o = e.getAsJsonObject();
            if (o.get(field).getAsString().equals(value)) {
                list.add(o);
            }
        }
        return list;
    }

    private static boolean listed(JsonObject o, String field, String value) {
        JsonArray a = o.getAsJsonArray(field);
        if (a == null || a.size() == 0) {
            return true;
        }
        for (JsonElement e : a) {
            if (e.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject fileResult(Server.Req r, String prefix, Map<String, byte[]> entries) throws Exception {
        JsonObject o = new JsonObject();
        o.addProperty("processStatus", 2);
        o.addProperty("dataFileUrl", FileStore.url(r, FileStore.zip(prefix, entries)));
        return o;
    }

    static void routes() {
        // The newest version of the app for the platform; the app compares it with its own.
        route("POST", "api/v2/app/version", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : where("appVersions", "appType", String.valueOf(r.num("appType")))) {
                if (o.get("platformType").getAsLong() == r.num("platformType")) {
                    list.add(o);
                }
            }
            JsonObject best = newest(list, "appVersion");
            return best == null ? new JsonObject() : best;
        });
        // Device configs as a zip holding one JSON array (CommonContract stores its rows).
        route("GET", "api/v2/app/config", r -> fileResult(r, "config",
                Map.of("config.json", Server.GSON.toJson(Server.links(records("deviceConfigs"), r)).getBytes(StandardCharsets.UTF_8))));
        route("POST", "api/v2/app/advertisement", r -> {
            List<JsonElement> list = new ArrayList<>();
            for (JsonElement e : records("adverts")) {
                JsonObject o = e.getAsJsonObject();
                if (listed(o, "countryIds", r.str("countryId")) && listed(o, "adapterNums", r.str("adapterNum"))) {
                    JsonObject ad = Server.links(o, r).getAsJsonObject();
                    ad.remove("countryIds");
                    ad.remove("adapterNums");
                    list.add(ad);
                }
            }
            return Server.all(list);
        });
        // FAQ in the asked language, else English.
        route("GET", "api/v2/app/faq", r -> {
            JsonObject faq = Server.data.getAsJsonObject("faq");
            JsonArray list = faq.has(r.q("lang")) ? faq.getAsJsonArray(r.q("lang")) : faq.getAsJsonArray("en");
            List<JsonElement> all = new ArrayList<>();
            list.forEach(all::add);
            return Server.all(all);
        });
        route("GET", "api/v2/app/agps", r -> {
            String path = Server.data.getAsJsonObject("agps").get("file").getAsString();
            Path f = Server.home.resolve("files").resolve(path);
            JsonObject o = new JsonObject();
            o.addProperty("dataFileUrl", FileStore.url(r, path));
            o.addProperty("filename", f.getFileName().toString());
            o.addProperty("syncTime", String.valueOf(Files.getLastModifiedTime(f).toMillis() / 1000));
            return o;
        });
        // The poster designer's backgrounds for a sport type (picList) and its fonts (fontList).
        route("POST", "api/v2/app/resource", r -> {
            JsonArray pictures = new JsonArray();
            for (JsonObject o : where("resources", "sportType", String.valueOf(r.num("sportType")))) {
                JsonObject res = Server.links(o, r).getAsJsonObject();
                res.remove("sportType");
                pictures.add(res);
            }
            JsonObject answer = new JsonObject();
            answer.add("picList", pictures);
            answer.add("fontList", Server.links(records("fonts"), r));
            return answer;
        });
        // The weather of the nearest place the server has records for.
        route("GET", "api/v2/weather", r -> {
            double lng = Double.parseDouble(r.q("lng").isEmpty() ? "0" : r.q("lng"));
            double lat = Double.parseDouble(r.q("lat").isEmpty() ? "0" : r.q("lat"));
            JsonObject best = null;
            double bestDistance = Double.MAX_VALUE;
            for (JsonElement e : records("weather")) {
                JsonObject o = e.getAsJsonObject();
                double d = Math.pow(o.get("lat").getAsDouble() - lat, 2) + Math.pow(o.get("lng").getAsDouble() - lng, 2);
                if (d < bestDistance) {
                    bestDistance = d;
                    best = o;
                }
            }
            JsonObject current = best.getAsJsonObject("current").deepCopy();
            current.addProperty("location_name", best.get("name").getAsString());
            JsonObject o = new JsonObject();
            o.add("current", current);
            o.add("forecast", best.get("forecast").deepCopy());
            return o;
        });
        route("GET", "api/v2/device/list", r -> {
            List<JsonElement> list = new ArrayList<>();
            for (JsonObject o : where("bleDevices", "appType", r.q("appType"))) {
                JsonObject d = o.deepCopy();
                d.remove("appType");
                list.add(d);
            }
            return Server.all(list);
        });
        // The newest firmware for the adapter if it is newer than the watch's; else no otaName.
        route("POST", "api/v2/device/ota", r -> {
            JsonObject best = newest(where("otas", "btAdapterNum", r.str("btAdapterNum")), "otaVersion");
            if (best == null || compareVersions(best.get("otaVersion").getAsString(), r.str("otaVersion")) <= 0) {
                return new JsonObject();
            }
            JsonObject o = Server.links(best, r).getAsJsonObject();
            o.remove("btAdapterNum");
            return o;
        });
        // Parts newer than the watch's: otaType 1 firmware (otaVersion), 2 UI (uiVersion).
        route("POST", "api/v2/device/ota/fission", r -> {
            JsonArray upgrades = new JsonArray();
            int isForce = 0;
            StringBuilder info = new StringBuilder();
            for (JsonObject o : where("fissionOtas", "btAdapterNum", r.str("btAdapterNum"))) {
                String have = r.str(o.get("otaType").getAsInt() == 1 ? "otaVersion" : "uiVersion");
                if (compareVersions(o.get("version").getAsString(), have) > 0) {
                    JsonObject u = new JsonObject();
                    u.add("version", o.get("version"));
                    u.add("otaType", o.get("otaType"));
                    u.add("otaName", o.get("otaName"));
                    u.add("url", Server.links(o.get("url"), r));
                    upgrades.add(u);
                    isForce = Math.max(isForce, o.get("isForce").getAsInt());
                    info.append(o.get("updateInfo").getAsString()).append('\n');
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("upgradeList", upgrades);
            answer.addProperty("isForce", isForce);
            answer.addProperty("updateInfo", info.toString().trim());
            return answer;
        });
        route("GET", "api/v2/device/sport/push", r -> {
            List<JsonElement> list = new ArrayList<>();
            records("sportClassifies").forEach(e -> list.add(Server.links(e, r)));
            return Server.all(list);
        });
        // The chosen sports' watch files, named <sportType>.bin, in one zip.
        route("POST", "api/v2/device/sport/push/download", r -> {
            Map<String, byte[]> entries = new LinkedHashMap<>();
            for (JsonElement id : r.arr("sportIds")) {
                JsonObject sport = null;
                for (JsonElement c : records("sportClassifies")) {
                    for (JsonElement s : c.getAsJsonObject().getAsJsonArray("sportList")) {
                        if (s.getAsJsonObject().get("sportId").getAsLong() == id.getAsLong()) {
                            sport = s.getAsJsonObject();
                        }
                    }
                }
                if (sport == null) {
                    throw new Server.Fail(404, "no such sport " + id);
                }
                FileStore.Blob bin = FileStore.get(sport.get("binUrl").getAsString().substring(5));
                entries.put(sport.get("sportType").getAsString() + ".bin", bin.bytes);
            }
            return fileResult(r, "sports", entries);
        });
    }
}
