/*
 * Stand-in for the game's server: the backpack of won dolls (list, points, chips and merging),
 * shipping orders (postage, submit, list, detail, cancel, confirm, delete, address change,
 * logistics, swaps, after-sale) and the addresses, each built from ServerState and what the app
 * sent (see GameServer).
 */
package standin;

import static standin.GameServer.arr;
import static standin.GameServer.obj;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.GameServer.Reply;
import standin.ServerState.Address;
import standin.ServerState.Coupon;
import standin.ServerState.Doll;
import standin.ServerState.Shipment;
import standin.ServerState.User;
import standin.ServerState.Won;

final class OrderRoutes {

    private OrderRoutes() {
    }

    /** Express choices: postageId, name, payType (1 coins, 2 RMB), price. */
    static final Object[][] EXPRESS = {{1, "顺丰速运", 2, "15"}, {2, "中通快递", 1, "100"}};
    /** Dolls sent together go free of postage from this many. */
    static final int FREE_FROM = 3;

    static void register(GameServer server) {
        ServerState s = server.state;
        backpack(server, s);
        shipping(server, s);
        orders(server, s);
        addresses(server, s);
    }

    private static JsonObject dollWrap(ServerState s, List<Won> page, boolean more, User u) {
        return obj("more", more, "totalCount", u.dolls.stream().filter(w -> w.status != 10).count(),
                "canSubmitCount", u.dolls.stream().filter(w -> w.status == 0 || w.status == -1).count(),
                "dollList", arr(page, w -> Shapes.won(s, w)), "dolls", null, "chooseDollList", List.of());
    }

    private static void backpack(GameServer server, ServerState s) {
        // The backpack, newest first; catchId is the cursor ("0" from the start); status 0 keeps only the kept dolls.
        server.route("order/order/orderList", r -> {
            User u = r.user();
            String status = r.get("status");
            List<Won> all = u.dolls.stream().filter(w -> w.status != 10 && (status == null || String.valueOf(w.status).equals(status))).toList();
            int from = 0;
            for (int i = 0; i < all.size(); i++) {
                if (all.get(i).orderId.equals(r.get("catchId"))) {
                    from = i + 1;
                }
            }
            int size = r.getInt("pageSize", 20);
            List<Won> page = all.subList(Math.min(from, all.size()), Math.min(all.size(), from + size));
            return dollWrap(s, page, from + size < all.size(), u);
        });
        server.route("order/order/canExchangeOrder", r -> {
            User u = r.user();
            return dollWrap(s, u.dolls.stream().filter(w -> w.status == 0).toList(), false, u);
        });
        // Dolls turned into points (catchDolls: their catchIds, comma separated).
        server.route("order/exchange/convertDollScore", r -> {
            User u = r.user();
            int points = 0;
            for (String id : r.get("catchDolls", "").split(",")) {
                Won w = s.won(u, id.trim());
                if (w != null && w.status == 0) {
                    w.status = 4;
                    points += w.doll.score;
                }
            }
            if (points == 0) {
                return Reply.error(-1, "请选择可兑换的娃娃");
            }
            u.score += points;
            return obj("score", points);
        });
        server.route("order/order/scrapDollType", r -> {
            User u = r.user();
            List<Map.Entry<String, List<Long>>> kinds = u.chips.entrySet().stream().filter(e -> !e.getValue().isEmpty()).toList();
            int no = r.getInt("pageNo", 1), size = r.getInt("pageSize", 20);
            return obj("more", GameServer.more(kinds, no, size), "dolls", arr(GameServer.page(kinds, no, size), e -> {
                Doll d = s.dolls.get(e.getKey());
                return obj("name", d.name, "image", s.url(d.icon), "num", String.valueOf(s.chipsPerDoll), "expireSoonNum", "0",
                        "dollId", d.dollId, "totalNum", String.valueOf(e.getValue().size()));
            }));
        });
        server.route("order/order/scrapDolls", r -> {
            User u = r.user();
            Doll d = s.dolls.get(r.get("dollId", ""));
            if (d == null) {
                return Reply.error(-1, "娃娃不存在");
            }
            List<Long> chips = u.chips.getOrDefault(d.dollId, List.of());
            return obj("dollId", d.dollId, "name", d.name, "image", s.url(d.icon), "num", s.chipsPerDoll, "totalNum", chips.size(),
                    "dolls", arr(chips, t -> obj("image", s.url(d.icon), "catchTime", t / 1000,
                            "leftTime", Math.max(0, (t + 30 * 86400000L - System.currentTimeMillis()) / 1000))));
        });
        server.route("order/order/mergeScrap", r -> {
            User u = r.user();
            Doll d = s.dolls.get(r.get("dollId", ""));
            List<Long> chips = d == null ? null : u.chips.get(d.dollId);
            if (chips == null || chips.size() < s.chipsPerDoll) {
                return Reply.error(-1, "碎片不足");
            }
            chips.subList(0, s.chipsPerDoll).clear();
            s.addWon(u, d, d, 0);
            return new JsonObject();
        });
        server.route("order/order/dollScraps", r -> obj("total", s.chipsPerDoll,
                "fragmentNum", r.user().chips.getOrDefault(r.get("dollId", ""), List.of()).size()));
        server.route("order/order/userCommodityRecord", r -> {
            User u = r.user();
            Won w = s.won(u, r.get("orderId"));
            return dollWrap(s, w == null ? List.of() : List.of(w), false, u);
        });
    }

    private static JsonObject express(Object[] e) {
        return obj("payType", e[2], "isDefault", (Integer) e[0] == 1 ? 1 : 0, "sendName", e[1], "price", e[3], "postageId", e[0],
                "appType", 0, "postName", e[1], "dollAmount", FREE_FROM, "returnBet", "", "defaultPayType", 1, "zfbAward", 0,
                "activityDollFree", 0);
    }

    private static List<Won> chosen(ServerState s, User u, Map<String, String> p) {
        List<Won> list = new ArrayList<>();
        String ids = String.join(",", p.getOrDefault("orderIdList", ""), p.getOrDefault("activityOrderIdList", ""));
        for (String id : ids.split(",")) {
            Won w = s.won(u, id.trim());
            if (w != null && (w.status == 0 || w.status == -1) && !list.contains(w)) {
                list.add(w);
            }
        }
        return list;
    }

    private static Coupon expressCoupon(ServerState s, User u, Map<String, String> p) {
        Coupon c = s.coupon(u, p.get("couponRecordId"));
        return c != null && c.type.equals("express") && c.status == 0 && c.end > System.currentTimeMillis() ? c : null;
    }

    /**
     * What sending the chosen dolls costs, for a postage pay order: null when they go now (free,
     * by coupon, or paid here with coins, which are taken), TRUE when money is due, or an error.
     */
    static Object postageDue(ServerState s, User u, GameServer.Request r) {
        List<Won> dolls = chosen(s, u, r.params);
        if (dolls.isEmpty()) {
            return Reply.error(-1, "请选择要发货的娃娃");
        }
        if (s.address(u, r.get("addressId")) == null) {
            return Reply.error(-1, "请先填写收货地址");
        }
        Coupon coupon = expressCoupon(s, u, r.params);
        if (dolls.size() >= FREE_FROM) {
            return null;
        }
        if (coupon != null) {
            coupon.status = 1;
            return null;
        }
        Object[] e = expressOf(r);
        if ((Integer) e[2] == 1) {
            int price = Integer.parseInt((String) e[3]);
            if (u.coins < price) {
                return Reply.error(-1, "余额不足，请充值后再支付");
            }
            u.coins -= price;
            s.bill(u, "邮费", -price);
            r.params.put("postagePaidInCoins", "1");
            return null;
        }
        return Boolean.TRUE;
    }

    private static Object[] expressOf(GameServer.Request r) {
        return EXPRESS[r.get("productId", "1").equals("2") ? 1 : 0];
    }

    /** The postage of the chosen express, as the order shows it. */
    static String price(GameServer.Request r) {
        return (String) expressOf(r)[3];
    }

    /** The postage an order sent at once shows: the coins taken, or 0 when it went free. */
    static String coinPostage(GameServer.Request r) {
        return r.params.containsKey("postagePaidInCoins") ? price(r) : "0";
    }

    private static void shipping(GameServer server, ServerState s) {
        server.route("user/address/getAddress", r -> {
            Address a = s.address(r.user(), null);
            return a == null ? null : Shapes.address(a);
        });
        server.route("charge/postage/postage", r -> {
            User u = r.user();
            List<Coupon> coupons = u.coupons.stream().filter(c -> c.type.equals("express") && c.status == 0 && c.end > System.currentTimeMillis()).toList();
            return obj("desc", "满" + FREE_FROM + "件包邮", "purchaseItems", obj("productId", "1", "rmb", EXPRESS[0][3], "payCount", 0,
                            "desc", "邮费", "zfbAward", 0, "defaultPayType", 1, "expressRmb", EXPRESS[0][3], "isPayRmb", true),
                    "expressConfList", arr(List.of(EXPRESS), OrderRoutes::express),
                    "couponList", arr(coupons, c -> obj("couponRecordId", String.valueOf(c.id), "startTime", c.start, "endTime", c.end)),
                    "noSubmitCount", u.dolls.stream().filter(w -> w.status == 0).count(), "dollAmount", FREE_FROM,
                    "maxCatchDollNum", 50, "maxActivityDollNum", 50, "price", EXPRESS[0][3]);
        });
        // The dolls that can ship: kept ones, and mixed ones still waiting for their pick (they ship as picked).
        server.route("order/order/canSubmitOrder", r -> {
            User u = r.user();
            return dollWrap(s, u.dolls.stream().filter(w -> w.status == 0 || w.status == -1).toList(), false, u);
        });
        // 0: free (enough dolls), 2: free by the postage coupon, 1: postage is due.
        server.route("pay/pay/verifyPostage", r -> {
            User u = r.user();
            List<Won> dolls = chosen(s, u, r.params);
            if (dolls.isEmpty()) {
                return Reply.error(-1, "请选择要发货的娃娃");
            }
            return obj("payPostageType", dolls.size() >= FREE_FROM ? 0 : expressCoupon(s, u, r.params) != null ? 2 : 1);
        });
        server.route("order/order/isBindOrder", r -> {
            User u = r.user();
            return obj("bind", u.phone != null && !u.phone.isEmpty());
        });
    }

    /** The tabs of the order list (all, to send, on the way, resent, done) by shipment status. */
    private static boolean inTab(Shipment x, int tab) {
        return switch (tab) {
            case 1 -> x.status == 0;
            case 2 -> x.status == 1;
            case 3 -> x.status == 4;
            case 4 -> x.status == 2;
            default -> true;
        };
    }

    private static Shipment shipment(User u, String submitId) {
        return u.shipments.stream().filter(x -> !x.deleted && x.submitId.equals(submitId)).findFirst().orElse(null);
    }

    private static JsonObject orderDoll(ServerState s, Won w) {
        return obj("goodsType", 0, "image", s.url(w.doll.icon), "name", w.doll.name, "dollId", Integer.parseInt(w.doll.dollId),
                "exchangeButton", 1, "storageStatus", 0, "count", 1, "sendTime", w.shipment == null ? 0 : w.shipment.time);
    }

    private static void orders(GameServer server, ServerState s) {
        server.route("order/order/orderSubmitList", r -> {
            User u = r.user();
            String related = r.get("relatedOrderId");
            int tab = r.getInt("status", 0);
            List<Shipment> all = u.shipments.stream().filter(x -> !x.deleted && inTab(x, tab)
                    && (related == null || related.isEmpty() || x.submitId.equals(related))).toList();
            int no = r.getInt("pageNo", 1), size = r.getInt("pageSize", 20);
            return obj("more", GameServer.more(all, no, size), "orderlist", arr(GameServer.page(all, no, size), x -> {
                Address a = x.address;
                return obj("price", x.postage, "status", x.status, "controlled", "", "controlledColor", "", "sendName", x.sendName,
                        "toName", a == null ? null : a.toName, "phone", a == null ? null : a.phone, "modifyAddress", 0, "orderType", 0,
                        "payType", 0, "addr", a == null ? null : a.province + a.city + a.area + a.addr, "relatedOrderId", null,
                        "showLogistic", x.status >= 1 ? 1 : 0, "sendId", x.sendId, "sendCode", "", "reSubmitId", "", "count", x.dolls.size(),
                        "submitId", x.submitId, "orderDolls", arr(x.dolls, w -> orderDoll(s, w)));
            }));
        });
        server.route("order/order/orderInfo", r -> {
            User u = r.user();
            Shipment x = shipment(u, r.get("submitId", ""));
            if (x == null) {
                return Reply.error(-1, "订单不存在");
            }
            Address a = x.address == null ? new Address() : x.address;
            String[] statusText = {"待发货", "待收货", "已完成", "问题订单", "已重发", "已作废", "已取消"};
            return obj("status", x.status, "statusMsg", statusText[x.status], "statusExplain", "", "pickupCodePre", "", "pickupCode", "",
                    "submitId", x.submitId, "logisticsInfo", x.status >= 1 ? "已发货" : "", "showLogistic", x.status >= 1 ? 1 : 0,
                    "city", a.city, "modifyAddress", 0, "showAddress", 1, "canExchange", x.status == 0 ? 1 : 0, "stylePic", "",
                    "price", x.postage, "sendId", x.sendId, "goodsType", 0, "comment", "", "province", a.province, "toname", a.toName,
                    "acceptTime", "", "sendCode", "", "returnBet", 0, "controlled", "", "priceStr", x.postage, "sendName", x.sendName,
                    "returnPriceStr", "", "phone", a.phone, "town", a.town, "postage", x.postage, "addr", a.addr, "addrTime", x.time / 1000,
                    "reSubmitId", "", "dollnum", x.dolls.size(), "area", a.area, "orderType", 0, "relatedOrderId", null, "styleName", "",
                    "sendMoney", 0.0, "sendTime", x.sendTime / 1000, "orderDolls", arr(x.dolls, w -> obj("dollId", w.doll.dollId, "name", w.doll.name,
                            "image", s.url(w.doll.icon), "scoreStr", String.valueOf(w.doll.score), "sendTime", String.valueOf(x.sendTime / 1000), "orderId", w.orderId,
                            "goodsType", 0, "count", 1, "canExchange", x.status == 0 ? 1 : 0, "original_doll_id", w.machine.dollId,
                            "exchangeButton", x.status == 0 ? 1 : 0, "imgShowIndex", 0, "afterSalesFromType", 0, "afterSalesStatus", 0,
                            "extraComStr", "", "planId", -1, "orderIds", List.of(w.orderId), "storageStatus", 0, "afterSalesOrderSn", "")));
        });
        server.route("order/order/endOrder", r -> {
            Shipment x = shipment(r.user(), r.get("submitId", ""));
            if (x == null || x.status != 1) {
                return Reply.error(-1, "订单不可确认收货");
            }
            x.status = 2;
            x.dolls.forEach(w -> w.status = 3);
            return new JsonObject();
        });
        server.route("order/order/orderDel", r -> {
            Shipment x = shipment(r.user(), r.get("submitId", ""));
            if (x == null || x.status < 2) {
                return Reply.error(-1, "订单不可删除");
            }
            x.deleted = true;
            return new JsonObject();
        });
        // Only an order not yet sent can be cancelled (state 0: nothing tied to it).
        server.route("order/order/tryOrderCancel", r -> {
            Shipment x = shipment(r.user(), r.get("submitId", ""));
            return x == null || x.status != 0 ? Reply.error(-1, "订单不可取消") : obj("state", 0);
        });
        server.route("order/order/orderCancel", r -> {
            Shipment x = shipment(r.user(), r.get("submitId", ""));
            if (x == null || x.status != 0) {
                return Reply.error(-1, "订单不可取消");
            }
            x.status = 6;
            x.sendTime = System.currentTimeMillis();
            x.dolls.forEach(w -> {
                w.status = 0;
                w.shipment = null;
            });
            return new JsonObject();
        });
        // A new address for an order not yet sent; addrId 0 confirms the address it has.
        server.route("order/order/updateOrderAddress", r -> {
            User u = r.user();
            Shipment x = shipment(u, r.get("submitId", ""));
            if (x == null || x.status != 0) {
                return Reply.error(-1, "订单不可修改地址");
            }
            if (r.getInt("addrId", 0) != 0) {
                Address a = u.addresses.stream().filter(y -> y.addressId == r.getInt("addrId", 0)).findFirst().orElse(null);
                if (a == null) {
                    return Reply.error(-1, "地址不存在");
                }
                x.address = a;
            }
            return new JsonObject();
        });
        server.route("logistics/index", r -> {
            Shipment x = shipment(r.user(), r.get("submitId", ""));
            if (x == null) {
                return Reply.error(-1, "订单不存在");
            }
            List<JsonObject> steps = new ArrayList<>();
            String when = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(x.time));
            if (x.status >= 2 && x.status != 6) {
                steps.add(obj("acceptStation", "已签收", "acceptTime", when));
            }
            if (x.status >= 1 && x.status != 6) {
                steps.add(obj("acceptStation", x.sendName + "已揽收，运单号" + x.sendId, "acceptTime", when));
            }
            steps.add(obj("acceptStation", "订单已提交，等待仓库发货", "acceptTime", when));
            return obj("list", steps);
        });
        server.route("order/order/orderDolls", r -> {
            User u = r.user();
            List<Won> list = new ArrayList<>();
            for (String id : r.get("orderIds", "").split(",")) {
                Won w = s.won(u, id.trim());
                if (w != null) {
                    list.add(w);
                }
            }
            return obj("list", arr(list, w -> obj("orderId", w.orderId, "image", s.url(w.doll.icon), "name", w.doll.name,
                    "afterSalesOrderSn", "", "afterSalesStatus", 0, "afterSalesFromType", 0)));
        });
        // Swaps for a doll of an order not yet sent: the other kept-kind dolls of like points.
        server.route("order/order/getExchangeDollPlan", r -> {
            User u = r.user();
            Won w = s.won(u, r.get("orderId"));
            if (w == null) {
                return Reply.error(-1, "订单不存在");
            }
            List<Doll> plans = RoomRoutes.onMachines(s, null).stream().filter(d -> d.catchType == 0 && d != w.doll).toList();
            return obj("settingId", 1, "plans", arr(plans, d -> obj("excDollIcon", s.url(d.icon), "excDollId", d.dollId, "excDollName", d.name,
                    "extraComStr", "", "imgShowIndex", 0, "planId", Integer.parseInt(d.dollId), "settingId", 1, "selected", false, "planType", "old")));
        });
        server.route("order/order/exchangeGood", r -> {
            User u = r.user();
            int changed = 0;
            JsonElement list = JsonParser.parseString(r.get("exchangeGoodVo", "[]"));
            for (JsonElement e : list.getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                Won w = s.won(u, o.has("order_id") ? o.get("order_id").getAsString() : null);
                Doll d = o.has("doll_id") ? s.dolls.get(o.get("doll_id").getAsString()) : null;
                if (w != null && d != null && (w.status == 0 || w.status == 1)) {
                    w.doll = d;
                    changed++;
                }
            }
            if (changed == 0) {
                return Reply.error(-1, "更换失败");
            }
            Shipment x = shipment(u, r.get("submitId", ""));
            return Reply.coded(200, "更换成功", obj("count", x == null ? 0 : x.dolls.size()));
        });
    }

    private static Address fill(Address a, GameServer.Request r) {
        a.toName = r.get("toName", a.toName);
        a.phone = r.get("phone", a.phone);
        a.province = r.get("province", a.province);
        a.city = r.get("city", a.city);
        a.area = r.get("area", a.area);
        a.town = r.get("town", a.town);
        a.addr = r.get("addr", a.addr);
        a.areaId = r.get("areaId", a.areaId);
        a.defaultSelection = Boolean.parseBoolean(r.get("defaultSelection", String.valueOf(a.defaultSelection)));
        return a;
    }

    private static Object check(Address a) {
        if (a.toName == null || a.toName.isBlank() || a.addr == null || a.addr.isBlank()) {
            return Reply.error(-1, "请填写完整的收货信息");
        }
        if (a.phone == null || !a.phone.matches("1\\d{10}")) {
            return Reply.error(-1, "手机号格式不正确");
        }
        return null;
    }

    private static void makeDefault(User u, Address a) {
        if (a.defaultSelection || u.addresses.size() == 1) {
            u.addresses.forEach(x -> x.defaultSelection = x == a);
        }
    }

    private static void addresses(GameServer server, ServerState s) {
        server.route("user/address/addressList", r -> obj("list", arr(r.user().addresses, Shapes::address)));
        server.route("user/address/addressAdd", r -> {
            User u = r.user();
            Address a = fill(new Address(), r);
            Object bad = check(a);
            if (bad != null) {
                return bad;
            }
            a.addressId = Integer.parseInt(s.newId());
            u.addresses.add(a);
            makeDefault(u, a);
            return new JsonObject();
        });
        server.route("user/address/addressUpdate", r -> {
            User u = r.user();
            Address a = u.addresses.stream().filter(x -> x.addressId == r.getInt("addressId", -1)).findFirst().orElse(null);
            if (a == null) {
                return Reply.error(-1, "地址不存在");
            }
            Address edited = fill(new Address(), r);
            edited.addressId = a.addressId;
            Object bad = check(edited);
            if (bad != null) {
                return bad;
            }
            fill(a, r);
            makeDefault(u, a);
            return new JsonObject();
        });
        server.route("user/address/addressDel", r -> {
            User u = r.user();
            List<String> ids = ServerState.words(r.get("addressIds", ""));
            if (!u.addresses.removeIf(a -> ids.contains(String.valueOf(a.addressId)))) {
                return Reply.error(-1, "地址不存在");
            }
            if (!u.addresses.isEmpty() && u.addresses.stream().noneMatch(a -> a.defaultSelection)) {
                u.addresses.get(0).defaultSelection = true;
            }
            return new JsonObject();
        });
    }
}
