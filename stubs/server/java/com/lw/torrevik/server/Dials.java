/*
 * A stand-in for the app's backend (the real server can't be had), not the real one.
 * Watch faces from the catalogue in data.json ("dials", "dialClassifies", "customDials"),
 * with per-user "my dials" and collections, download counts, and paid state from the orders.
 */
package com.lw.torrevik.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.lw.torrevik.server.Server.route;

/** api/v2/dial/... */
class Dials {

    /** userId -> plateIds, in the order added */
    private static final Map<String, Set<Long>> mine = new HashMap<>();
    private static final Map<String, Set<Long>> collected = new HashMap<>();
    private static final Map<Long, Integer> downloads = new HashMap<>();

    static void forget(String userId) {
        mine.remove(userId);
        collected.remove(userId);
    }

    static void addMine(String userId, long plateId) {
        if (mine.computeIfAbsent(userId, k -> new LinkedHashSet<>()).add(plateId)) {
            downloads.merge(plateId, 1, Integer::sum);
        }
    }

    static JsonObject dial(long plateId) {
        for (JsonElement e : Server.data.getAsJsonArray("dials")) {
            if (e.getAsJsonObject().get("plateId").getAsLong() == plateId) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean fits(JsonObject dial, String adaptNum) {
        for (JsonElement a : dial.getAsJsonArray("adaptNums")) {
            if (a.getAsString().equals(adaptNum)) {
                return true;
            }
        }
        return false;
    }

    /** The dial as the app reads it (WatchFaceEntity), seen by the user (null: signed out): isFree 1 free, 2 paid;
     *  isPaid 2 free or bought (the user may sync it), 1 not; isCollection 2 collected, 1 not. */
    private static JsonObject face(JsonObject dial, Server.Req r, String userId) {
        JsonObject o = Server.links(dial, r).getAsJsonObject();
        o.remove("adaptNums");
        long id = dial.get("plateId").getAsLong();
        o.addProperty("downloads", downloads.getOrDefault(id, 0));
        o.addProperty("isCollection", userId != null && collected.getOrDefault(userId, Set.of()).contains(id) ? 2 : 1);
        o.addProperty("isPaid", dial.get("isFree").getAsInt() == 1 || Orders.paid(userId, id) ? 2 : 1);
        String orderNo = Orders.unpaidOrderNo(userId, id);
        if (orderNo != null) {
            o.addProperty("orderNo", orderNo);
        }
        return o;
    }

    private static List<JsonElement> faces(Server.Req r, String adaptNum, long classify, long except) {
        Accounts.User u = r.userOrNull();
        List<JsonElement> list = new ArrayList<>();
        for (JsonElement e : Server.data.getAsJsonArray("dials")) {
            JsonObject d = e.getAsJsonObject();
            if (fits(d, adaptNum) && d.get("plateClassify").getAsLong() == classify
                    && d.get("plateId").getAsLong() != except) {
                list.add(face(d, r, u == null ? null : u.userId));
            }
        }
        return list;
    }

    private static List<JsonElement> faces(Server.Req r, Set<Long> ids) {
        String userId = r.user().userId;
        List<JsonElement> list = new ArrayList<>();
        for (long id : ids) {
            JsonObject d = dial(id);
            if (d != null && fits(d, r.str("adaptNum"))) {
                list.add(0, face(d, r, userId));
            }
        }
        return list;
    }

    private static List<Long> ids(Server.Req r) {
        List<Long> ids = new ArrayList<>();
        for (JsonElement e : r.arr("plateIds")) {
            if (dial(e.getAsLong()) == null) {
                throw new Server.Fail(404, "no such dial " + e.getAsLong());
            }
            ids.add(e.getAsLong());
        }
        return ids;
    }

    static void routes() {
        // Every classify that has dials for the device, with its first dials. Classify 0 is the
        // custom category: its first entry opens the photo face, its second the dial editor.
        route("POST", "api/v2/dial/classify/total", r -> {
            List<JsonElement> list = new ArrayList<>();
            for (JsonElement e : Server.data.getAsJsonArray("dialClassifies")) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                List<JsonElement> plates = faces(r, r.str("adaptNum"), c.get("plateClassify").getAsLong(), -1);
                if (!plates.isEmpty()) {
                    c.add("plateList", Server.page(plates, 1, 6).data().get("list"));
                    list.add(c);
                }
            }
            return Server.all(list);
        });
        route("POST", "api/v2/dial/classify", r -> Server.page(faces(r, r.str("adaptNum"), r.num("classifyType"), -1), r.num("page"), r.num("pageSize")));
        route("POST", "api/v2/dial/detail", r -> {
            JsonObject d = dial(r.num("plateId"));
            if (d == null) {
                throw new Server.Fail(404, "no such dial");
            }
            Accounts.User u = r.userOrNull();
            return face(d, r, u == null ? null : u.userId);
        });
        // Others of the same classify.
        route("POST", "api/v2/dial/recommend", r -> {
            JsonObject d = dial(r.num("plateId"));
            List<JsonElement> others = d == null ? new ArrayList<>() : faces(r, r.str("adaptNum"), d.get("plateClassify").getAsLong(), r.num("plateId"));
            return Server.page(others, r.num("page"), r.num("pageSize"));
        });
        route("POST", "api/v2/dial/mine/list", r -> Server.page(faces(r, mine.getOrDefault(r.user().userId, Set.of())), r.num("page"), r.num("pageSize")));
        // A paid dial joins "my dials" only once it is bought (a completed order adds it).
        route("POST", "api/v2/dial/mine/add", r -> {
            String userId = r.user().userId;
            for (long id : ids(r)) {
                if (dial(id).get("isFree").getAsInt() != 1 && !Orders.paid(userId, id)) {
                    throw new Server.Fail(1102, "dial " + id + " not bought");
                }
            }
            ids(r).forEach(id -> addMine(userId, id));
            return null;
        });
        route("POST", "api/v2/dial/mine/delete", r -> {
            mine.getOrDefault(r.user().userId, new LinkedHashSet<>()).removeAll(ids(r));
            return null;
        });
        route("POST", "api/v2/dial/collection/list", r -> Server.page(faces(r, collected.getOrDefault(r.user().userId, Set.of())), r.num("page"), r.num("pageSize")));
        route("POST", "api/v2/dial/collection/add", r -> {
            collected.computeIfAbsent(r.user().userId, k -> new LinkedHashSet<>()).addAll(ids(r));
            return null;
        });
        route("POST", "api/v2/dial/collection/delete", r -> {
            collected.getOrDefault(r.user().userId, new LinkedHashSet<>()).removeAll(ids(r));
            return null;
        });
        // Dial backgrounds the user fills in, by screen.
        route("GET", "api/v2/dial/custom", r -> custom(r, "lcd", r.q("lcd")));
        route("GET", "api/v2/dial/custom/v2", r -> {
            List<JsonElement> list = new ArrayList<>();
            for (JsonElement e : custom(r, "width", r.q("width")).data().getAsJsonArray("list")) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("height").getAsString().equals(r.q("height")) && o.get("shape").getAsString().equals(r.q("shape"))) {
                    list.add(o);
                }
            }
            return Server.all(list);
        });
    }

    private static Server.Answer custom(Server.Req r, String field, String value) {
        List<JsonElement> list = new ArrayList<>();
        for (JsonElement e : Server.data.getAsJsonArray("customDials")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("sdkType").getAsString().equals(r.q("sdkType")) && o.get("version").getAsString().equals(r.q("version"))
                    && o.has(field) && o.get(field).getAsString().equals(value)) {
                list.add(Server.links(o, r));
            }
        }
        return Server.all(list);
    }
}
