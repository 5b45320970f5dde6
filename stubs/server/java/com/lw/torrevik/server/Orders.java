/*
 * A stand-in for the app's backend (the real server can't be had), not the real one.
 * Orders for paid dials. An order is created unpaid; it becomes paid only when the app's
 * payment flow (the billing service) reports the payment through confirmOrder. The server never
 * marks an order paid by itself. No billing service is reachable from here, so the purchase
 * certificate is recorded, not verified with one.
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

/** api/v2/order/... */
class Orders {

    static final int UNPAID = 1, CANCELLED = 2, COMPLETED = 3, ABNORMAL = 4;
    /** payStatus the app sends once the billing service has taken the payment (PayContract) */
    private static final int PAY_STATUS_PAID = 5;
    /** seconds an unpaid order waits for its payment */
    private static final long VALID_FOR = 15 * 60;

    static class Order {
        String orderNo, userId, btAdapterNum, orderCert;
        int orderStatus = UNPAID, payChannel, currencyType, totalPrice;
        long takeTime, cancelTime, payTime, goodsId;
        JsonArray goods;
    }

    /** userId -> orderNo -> order (newest last) */
    private static final Map<String, LinkedHashMap<String, Order>> orders = new HashMap<>();
    private static long lastNo;

    static void forget(String userId) {
        orders.remove(userId);
    }

    private static Map<String, Order> of(String userId) {
        return orders.computeIfAbsent(userId, k -> new LinkedHashMap<>());
    }

    /** True when the user has a completed order for the dial. */
    static boolean paid(String userId, long goodsId) {
        return userId != null && of(userId).values().stream().anyMatch(o -> o.goodsId == goodsId && o.orderStatus == COMPLETED);
    }

    /** The user's live unpaid order for the dial, or null. */
    static String unpaidOrderNo(String userId, long goodsId) {
        if (userId == null) {
            return null;
        }
        for (Order o : of(userId).values()) {
            if (o.goodsId == goodsId && status(o) == UNPAID) {
                return o.orderNo;
            }
        }
        return null;
    }

    /** An unpaid order past its time is cancelled. */
    private static int status(Order o) {
        if (o.orderStatus == UNPAID && Server.now() >= o.takeTime + VALID_FOR) {
            o.orderStatus = CANCELLED;
            o.cancelTime = o.takeTime + VALID_FOR;
        }
        return o.orderStatus;
    }

    private static Order find(Server.Req r) {
        Order o = of(r.user().userId).get(r.str("orderNo"));
        if (o == null) {
            throw new Server.Fail(404, "no such order");
        }
        status(o);
        return o;
    }

    private static JsonObject json(Order o, boolean details) {
        JsonObject j = new JsonObject();
        j.addProperty("orderNo", o.orderNo);
        j.addProperty("orderStatus", status(o));
        j.addProperty("orderStatusValue", new String[]{"", "unpaid", "cancelled", "completed", "abnormal"}[o.orderStatus]);
        j.addProperty("orderValidPerid", o.orderStatus == UNPAID ? o.takeTime + VALID_FOR - Server.now() : 0);
        j.add("goods", o.goods.deepCopy());
        j.addProperty("currencyType", o.currencyType);
        j.addProperty("takeTime", o.takeTime);
        j.addProperty("cancelTime", o.cancelTime);
        j.addProperty("payTime", o.payTime);
        if (details) {
            // orders are made by this Android app only
            j.addProperty("platformType", 1);
            j.addProperty("payChannel", o.payChannel);
            j.addProperty("btAdapterNum", o.btAdapterNum);
            j.addProperty("totalPrice", o.totalPrice);
        } else {
            j.addProperty("realPrice", String.format("%.2f", o.totalPrice / 100.0));
        }
        return j;
    }

    static void routes() {
        // The price comes from the dial catalogue, not from the request.
        route("POST", "api/v2/order/create", r -> {
            String userId = r.user().userId;
            JsonArray goods = r.arr("goods");
            if (goods.size() != 1) {
                throw new Server.Fail(400, "one dial per order");
            }
            long goodsId = goods.get(0).getAsJsonObject().get("goodsId").getAsLong();
            JsonObject dial = Dials.dial(goodsId);
            if (dial == null || dial.get("isFree").getAsInt() == 1) {
                throw new Server.Fail(400, "not a paid dial");
            }
            if (paid(userId, goodsId)) {
                throw new Server.Fail(1101, "dial already bought");
            }
            Order o = new Order();
            o.orderNo = String.format("TV%d%04d", Server.now(), ++lastNo);
            o.userId = userId;
            o.btAdapterNum = r.header("Bluetooth-Adapter");
            o.payChannel = (int) r.num("payChannel");
            o.currencyType = (int) r.num("currencyType");
            o.totalPrice = dial.get(o.currencyType == 1 ? "amountCny" : "amountUsd").getAsInt();
            o.goodsId = goodsId;
            o.takeTime = Server.now();
            JsonObject g = new JsonObject();
            g.addProperty("goodsId", goodsId);
            g.addProperty("goodsType", 1);
            g.addProperty("goodsName", dial.get("goodsName").getAsString());
            g.addProperty("originalTotalPrice", dial.get(o.currencyType == 1 ? "originAmountCny" : "originAmountUsd").getAsInt());
            g.addProperty("discount", dial.get("discount").getAsInt());
            g.addProperty("payPrice", o.totalPrice);
            g.addProperty("shape", dial.get("shape").getAsInt());
            g.add("goodsUrl", Server.links(dial.get("plateUrl"), r));
            o.goods = new JsonArray();
            o.goods.add(g);
            of(userId).put(o.orderNo, o);
            System.out.println("[orders] " + o.orderNo + " created for dial " + goodsId + ", " + o.totalPrice + " (currency " + o.currencyType + ")");
            JsonObject answer = new JsonObject();
            answer.addProperty("orderNo", o.orderNo);
            answer.addProperty("payChannel", o.payChannel);
            return answer;
        });
        // The result of the app's payment flow.
        route("POST", "api/v2/order/confirm", r -> {
            Order o = find(r);
            String cert = r.str("orderCert");
            boolean reportedPaid = r.num("payStatus") == PAY_STATUS_PAID && !cert.isEmpty() && !cert.equals("1");
            System.out.println("[orders] " + o.orderNo + " payment report: payStatus " + r.num("payStatus") + ", cert " + cert);
            if (!reportedPaid || o.orderStatus == COMPLETED) {
                return null;
            }
            o.orderCert = cert;
            o.payChannel = (int) r.num("payChannel");
            o.payTime = Server.now();
            // paid, but too late or for another amount: the user is asked to contact support
            o.orderStatus = o.orderStatus == UNPAID && r.num("totalPrice") == o.totalPrice ? COMPLETED : ABNORMAL;
            if (o.orderStatus == COMPLETED) {
                Dials.addMine(o.userId, o.goodsId);
            }
            return null;
        });
        // op 4 cancels an unpaid order, op 3 deletes a finished one
        route("POST", "api/v2/order/state", r -> {
            Order o = find(r);
            long op = r.num("op");
            if (op == 4 && o.orderStatus == UNPAID) {
                o.orderStatus = CANCELLED;
                o.cancelTime = Server.now();
            } else if (op == 3 && o.orderStatus != UNPAID) {
                of(o.userId).remove(o.orderNo);
            } else {
                throw new Server.Fail(400, "operation not allowed in this state");
            }
            return null;
        });
        route("POST", "api/v2/order/detail", r -> json(find(r), true));
        // orderStatus 0: all
        route("POST", "api/v2/order/list", r -> {
            List<JsonElement> list = new ArrayList<>();
            for (Order o : of(r.user().userId).values()) {
                if ((r.num("orderStatus") == 0 || status(o) == r.num("orderStatus"))
                        && o.takeTime >= r.num("startTime") && o.takeTime <= r.num("endTime")) {
                    list.add(0, json(o, false));
                }
            }
            return Server.page(list, r.num("page"), r.num("pageSize"));
        });
    }
}
