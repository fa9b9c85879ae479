/*
 * Stand-in for the game's server: coins and what they are bought with (coin packs, hold-machine
 * time, quick pay), the pay orders and their queries (the compose PayService), coupons, bills,
 * tasks and the daily sign-in, each built from ServerState and what the app sent (see
 * GameServer). A pay order is made unpaid; only a test's call to ServerState.markPaid pays it.
 */
package standin;

import static standin.GameServer.arr;
import static standin.GameServer.obj;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.temporal.IsoFields;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import standin.GameServer.Reply;
import standin.ServerState.Coupon;
import standin.ServerState.Goods;
import standin.ServerState.PayOrder;
import standin.ServerState.Room;
import standin.ServerState.User;

final class ShopRoutes {

    private ShopRoutes() {
    }

    /** Product types of a pay order (PayReq.productType). */
    static final int COIN = 0, POSTAGE = 2, HOLD_MACHINE = 3;

    static void register(GameServer server) {
        ServerState s = server.state;
        goods(server, s);
        pay(server, s);
        coupons(server, s);
        tasks(server, s);
    }

    /** ChargeBean: a coin pack. */
    private static JsonObject chargeBean(ServerState s, Goods g, int index) {
        return obj("index", index, "title", g.title, "desc", g.award > 0 ? "加赠" + g.award + "U币" : "", "amount", String.valueOf(g.amount),
                "totalAmount", String.valueOf(g.amount + g.award), "picture", s.url(ServerState.img("charge" + index)), "leftItem", -1,
                "timeOutSec", 0, "getTimes", "", "icon", "", "zfbAward", 0, "dollList", List.of(), "productId", g.productId, "rmb", g.rmb,
                "awardAmount", String.valueOf(g.award), "original", g.rmb, "popTitle", "", "popDesc", "", "popImg", "",
                "timeLimitDesc", "", "chargeType", 0, "defaultPayType", 1, "showTimeOut", 0, "couponList", List.of(), "canUseCoupon", 1);
    }

    /** PurchaseEntity: a pack as the hold-machine and quick-pay dialogs list it. */
    private static JsonObject purchase(ServerState s, Goods g) {
        return obj("picture", s.url(ServerState.img("pack_" + g.productId)), "original", Float.parseFloat(g.rmb), "rmb", Float.parseFloat(g.rmb),
                "amount", g.amount, "desc", g.title, "awardAmount", String.valueOf(g.award), "selected", false, "title", g.title,
                "productId", g.productId, "discount", "", "couponList", List.of(), "current", "", "getTimes", "", "icon", "",
                "leftItem", null, "chargeType", 0, "zfbAward", 0, "defaultPayType", 1);
    }

    private static void goods(GameServer server, ServerState s) {
        server.route("charge/purchaseItem/purchaseItem", r -> {
            r.user();
            List<JsonObject> list = new ArrayList<>();
            for (int i = 0; i < s.coinGoods.size(); i++) {
                list.add(chargeBean(s, s.coinGoods.get(i), i));
            }
            return obj("list", list, "activityItemVo", List.of(), "activityList", List.of(), "cardList", List.of(),
                    "couponList", List.of(), "alipayActText", "", "unionPayActText", "", "alipayAct", 0);
        });
        server.route("charge/userCharge/myAmount", r -> obj("coin", String.valueOf(r.user().coins), "weekOrMonthCard", false));
        server.route("charge/purchaseItem/holdMachineItem", r -> {
            r.user();
            return obj("list", arr(s.holdGoods, g -> purchase(s, g)));
        });
        server.route("charge/purchaseItem/smallHoldMachineItem", r -> {
            User u = r.user();
            Room room = u.games.isEmpty() ? null : u.games.get(0).room;
            Goods g = s.holdGoods.get(0);
            return obj("machineId", room == null ? null : room.machineId, "image", s.url(ServerState.img("hold_small")),
                    "smallImageAli", s.url(ServerState.img("hold_ali")), "smallImageWeiXin", s.url(ServerState.img("hold_wx")),
                    "aliImage", s.url(ServerState.img("hold_ali")), "productId", g.productId, "holdMachineTime", g.amount,
                    "isEndTime", false, "zfbAward", 0, "type", 0);
        });
        server.route("charge/purchaseItem/fastPurchaseItem", r -> {
            r.user();
            return obj("fastAmountPriceVo", obj("aliImage", s.url(ServerState.img("fast_ali")), "huaWeiImage", "",
                    "smallImageAli", s.url(ServerState.img("fast_ali")), "smallImageWeiXin", s.url(ServerState.img("fast_wx")),
                    "pic", s.url(ServerState.img("fast")), "noticeImg", "", "amountPrice", arr(s.coinGoods.subList(0, 2), g -> purchase(s, g))));
        });
        server.route("charge/userCharge/bill", r -> {
            List<String[]> list = r.user().bills;
            int no = r.getInt("pageNo", 1), size = r.getInt("pageSize", 20);
            return obj("more", GameServer.more(list, no, size),
                    "list", arr(GameServer.page(list, no, size), b -> obj("number", b[0], "title", b[1], "time", b[2])));
        });
    }

    /** PrepayResp of an unpaid order; channels that pay in a web page get this server's pay page. */
    private static JsonObject prepay(ServerState s, PayOrder o, int payType) {
        boolean web = payType == 0 || payType == 2 || payType == 28;
        // The fields follow WeChat Pay's app payment request, where the prepay id is issued by
        // WeChat Pay and sign is a signature computed over the other fields. In this stub both
        // carry only the order id and appId is empty, so the reply hands the order id back to the
        // app and cannot start a real WeChat payment.
        return obj("orderId", o.orderId, "appId", "", "partnerId", "standin", "prepayId", o.orderId, "packageValue", "Sign=WXPay",
                "noncestr", UUID.randomUUID().toString().substring(0, 8), "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                "sign", o.orderId, "miniAppId", "", "miniPath", "", "h5Url", web ? s.url("view?name=pay&orderId=" + o.orderId) : "");
    }

    private static Object createOrder(ServerState s, GameServer.Request r) {
        User u = r.user();
        if (u.lockPassword != null) {
            return Reply.error(-1, "青少年模式下无法支付");
        }
        int type = r.getInt("productType", COIN);
        String productId = r.get("productId", "");
        int payType = r.getInt("payType", 0);
        if (type == COIN && s.goods(s.coinGoods, productId) == null || type == HOLD_MACHINE && s.goods(s.holdGoods, productId) == null) {
            return Reply.error(-1, "商品不存在");
        }
        if (type == POSTAGE) {
            Object due = OrderRoutes.postageDue(s, u, r);
            if (due instanceof Reply) {
                return due;
            }
            r.params.put("postage", due == null ? OrderRoutes.coinPostage(r) : OrderRoutes.price(r));
            if (due == null) {
                // Free, or paid with coins: the dolls are sent at once.
                ServerState.Shipment sent = s.ship(u, r.params);
                return Reply.coded(2037, "提交成功", obj("orderId", sent.submitId));
            }
        }
        // The extra-coin coupon and the money-off one are held by the order until it is paid.
        for (Coupon coupon : s.coupons(u, r.params)) {
            if (!coupon.type.equals("express") && coupon.status == 0) {
                coupon.status = 4;
            }
        }
        PayOrder order = s.newPayOrder(u, type, productId, new java.util.HashMap<>(r.params));
        return prepay(s, order, payType);
    }

    /** QueryOrderResp of a paid order; an unpaid one answers code 1 without data. */
    private static Object query(ServerState s, GameServer.Request r, String ids) {
        User u = r.user();
        for (String id : ids.split(",")) {
            PayOrder o = s.payOrders.get(id.trim());
            if (o != null && o.user == u && o.paid) {
                return obj("coin", String.valueOf(u.coins), "eggIcon", "");
            }
        }
        return Reply.error(1, "");
    }

    private static void pay(GameServer server, ServerState s) {
        server.route("pay/pay/createOrder", r -> createOrder(s, r));
        server.route("pay/pay/createOrderV2", r -> createOrder(s, r));
        server.route("pay/pay/queryOrder", r -> query(s, r, r.get("orderId", "")));
        server.route("pay/pay/queryOrderV2", r -> query(s, r, r.get("orderId", "")));
        server.route("pay/pay/query", r -> query(s, r, r.get("orderId", "")));
        // Hold-machine orders: status 1 once one is paid, else 0; leftTime is the hold left on the order's machine.
        server.route("pay/pay/queryHoldOrderV2", r -> {
            User u = r.user();
            List<PayOrder> mine = ServerState.words(r.get("orderIds", "")).stream().map(id -> s.payOrders.get(id.trim()))
                    .filter(o -> o != null && o.user == u).toList();
            Room room = mine.isEmpty() ? null : s.roomOfMachine(mine.get(0).request.get("machineId"));
            long left = room == null || room.player != u ? 0 : Math.max(0, (room.holdUntil - System.currentTimeMillis()) / 1000);
            return obj("coin", String.valueOf(u.coins), "eggIcon", "", "status", mine.stream().anyMatch(o -> o.paid) ? 1 : 0, "leftTime", left);
        });
        server.route("charge/userCharge/wechatConfig", r -> obj("wechatType", 0, "miniAppId", "", "popFoldWechat", 0,
                "firstPopFoldWechat", 0, "miniName", "", "zfbType", 0, "mchId", "standin"));
        server.route("charge/userCharge/payFeedbackError", r -> {
            r.user();
            return obj("qwUrl", s.url("view?name=pay_feedback&orderId=" + r.get("orderId", "")));
        });
    }

    private static boolean expired(Coupon c) {
        return c.status == 0 && c.end < System.currentTimeMillis();
    }

    private static void coupons(GameServer server, ServerState s) {
        // Coupons usable with a charge: type 0 extra coins, type 1 money off; condition (and money off) in cents.
        server.route("charge/coupon/chargeCoupon", r -> {
            User u = r.user();
            String kind = r.getInt("type", 0) == 1 ? "discount" : "charge";
            List<Coupon> list = u.coupons.stream().filter(c -> c.status == 0 && !expired(c) && c.type.equals(kind)).toList();
            return obj("num", list.size(), "chargeCoupon", arr(list, c -> obj("id", String.valueOf(c.id), "type", c.type, "name", c.name,
                    "end", c.end / 1000, "condition", c.condition * 100.0, "award", (double) c.awardAsSent(), "couponId", c.id, "selected", false)),
                    "chargeCoinCoupon", List.of());
        });
        // The coupon page, read as a bare CouponEntity; type is nouse, used or expire.
        server.route("charge/coupon/userCouponList", r -> {
            User u = r.user();
            u.coupons.stream().filter(ShopRoutes::expired).forEach(c -> c.status = 2);
            String filter = r.get("type", "nouse");
            List<Coupon> list = u.coupons.stream().filter(c -> filter.equals("used") ? c.status == 1
                    : filter.equals("expire") ? c.status == 2 : c.status == 0 || c.status == 4).toList();
            int no = r.getInt("pageNo", 1), size = r.getInt("pageSize", 20);
            return obj("expire", u.coupons.stream().filter(c -> c.status == 2).count(),
                    "nouse", u.coupons.stream().filter(c -> c.status == 0 || c.status == 4).count(),
                    "used", u.coupons.stream().filter(c -> c.status == 1).count(),
                    "list", arr(GameServer.page(list, no, size), c -> obj("descRule", c.name, "descTop", c.name, "businessCoupon", "",
                            "status", c.status, "couponId", c.id, "condition", c.condition * 100, "id", c.id,
                            "award", c.awardAsSent(),
                            "start", c.start / 1000, "end", c.end / 1000, "desc", c.name, "totalTimes", 1, "type", c.type, "name", c.name,
                            "conditionType", "", "nextGoldCoin", 0, "nextGoldTime", 0, "awardDecimal", String.valueOf(c.award),
                            "willExpire", c.end - System.currentTimeMillis() < 86400000L ? 1 : 0, "leftTimes", c.status == 1 ? 0 : 1)));
        });
        // Gives back a coupon held by an unpaid order; that order can no longer use it.
        server.route("charge/coupon/restoreCoupon", r -> {
            Coupon c = s.coupon(r.user(), r.get("couponRecordId"));
            if (c == null || c.status != 4) {
                return Reply.error(-1, "优惠券不可返还");
            }
            c.status = 0;
            s.payOrders.values().removeIf(o -> !o.paid && String.valueOf(c.id).equals(o.request.get("couponRecordId")));
            return new JsonObject();
        });
        server.route("coupon/useEquityCoupon", r -> {
            Coupon c = s.coupon(r.user(), r.get("couponRecordId"));
            if (c == null || c.status != 0 || !c.type.equals("equity")) {
                return Reply.error(-1, "优惠券不可用");
            }
            c.status = 1;
            return java.util.Map.of("link", "app://homeCharge");
        });
    }

    /** The tasks (daily, weekly, growth): id, name, target, reward, link, and the user's progress. */
    private static List<Object[]> taskList(ServerState s, User u) {
        LocalDate today = LocalDate.now();
        long playedToday = u.games.stream().filter(g -> day(g.startTime).equals(today)).count();
        long caughtThisWeek = u.games.stream().filter(g -> g.result == 1
                && day(g.startTime).get(IsoFields.WEEK_OF_WEEK_BASED_YEAR) == today.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR)).count();
        long paid = s.payOrders.values().stream().filter(o -> o.user == u && o.paid).count();
        String day = "@" + today, week = "@w" + today.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR);
        List<Object[]> list = new ArrayList<>();
        list.add(new Object[]{"daily", "sign" + day, "每日签到", 1, today.equals(u.lastSign) ? 1 : 0, 10, "app://taskCenter?"});
        list.add(new Object[]{"daily", "play3" + day, "玩3局游戏", 3, playedToday, 20, "app://jumpList?dollId=1001"});
        list.add(new Object[]{"daily", "share" + day, "分享一次", 1, Math.min(u.shares, 1), 10, "app://taskCenter?"});
        list.add(new Object[]{"weekly", "catch1" + week, "本周抓中1次", 1, caughtThisWeek, 50, "app://jumpList?dollId=1001"});
        list.add(new Object[]{"growth", "charge", "首次充值", 1, Math.min(paid, 1), 100, "app://homeCharge?"});
        list.add(new Object[]{"growth", "address", "添加收货地址", 1, Math.min(u.addresses.size(), 1), 20, "app://addressPage?"});
        return list;
    }

    private static LocalDate day(long millis) {
        return java.time.Instant.ofEpochMilli(millis).atZone(java.time.ZoneId.systemDefault()).toLocalDate();
    }

    private static JsonObject task(ServerState s, User u, Object[] t) {
        String id = (String) t[1];
        long current = ((Number) t[4]).longValue();
        int target = (Integer) t[3];
        int status = u.claimedTasks.contains(id) ? 2 : current >= target ? 1 : 0;
        return obj("name", t[2], "status", status, "current", String.valueOf(Math.min(current, target)), "target", String.valueOf(target),
                "rewardDesc", t[5] + "U币", "taskId", id, "icon", s.url(ServerState.img("task_" + id.split("@")[0])), "link", t[6],
                "receiveRewardId", id);
    }

    /** LoginSignInfo: the 7-day sign-in cycle and today's place in it. */
    private static JsonObject signInfo(ServerState s, User u) {
        LocalDate today = LocalDate.now();
        boolean signed = today.equals(u.lastSign);
        boolean running = signed || today.minusDays(1).equals(u.lastSign);
        int done = running ? u.signDays % 7 : 0;
        int curDay = signed ? (done == 0 ? 7 : done) : done + 1;
        List<JsonObject> days = new ArrayList<>();
        for (int d = 1; d <= 7; d++) {
            days.add(obj("days", d, "signedImg", s.url(ServerState.img("sign_done" + d)), "unsignImg", s.url(ServerState.img("sign_todo" + d))));
        }
        int coins = ServerRoutes.signCoins(curDay);
        return obj("signCurDay", curDay, "title", "每日签到", "content", "连续签到7天奖励更多", "signed", signed,
                "amount", String.valueOf(u.coins), "purchaseItem", null, "dayList", days,
                "signAwardVos", List.of(obj("awardContext", coins + "U币", "awardImg", s.url(ServerState.img("coin")), "awardType", "1")),
                "signCoin", coins, "signImg", s.url(ServerState.img("sign")));
    }

    private static void tasks(GameServer server, ServerState s) {
        server.route("activity/task/list", r -> {
            User u = r.user();
            List<Object[]> all = taskList(s, u);
            return obj("dailyTasks", arr(all.stream().filter(t -> t[0].equals("daily")).toList(), t -> task(s, u, t)),
                    "weeklyTasks", arr(all.stream().filter(t -> t[0].equals("weekly")).toList(), t -> task(s, u, t)),
                    "growthTasks", arr(all.stream().filter(t -> t[0].equals("growth")).toList(), t -> task(s, u, t)));
        });
        server.route("activity/task/receiveReward", r -> {
            User u = r.user();
            Object[] t = taskList(s, u).stream().filter(x -> x[1].equals(r.get("taskId"))).findFirst().orElse(null);
            if (t == null || ((Number) t[4]).longValue() < (Integer) t[3]) {
                return Reply.error(-1, "任务未完成");
            }
            if (!u.claimedTasks.add((String) t[1])) {
                return Reply.error(-1, "奖励已领取");
            }
            u.coins += (Integer) t[5];
            s.bill(u, "任务奖励-" + t[2], (Integer) t[5]);
            return new JsonObject();
        });
        server.route("activity/sign/loginSign", r -> signInfo(s, r.user()));
        server.route("activity/sign/signReward", r -> {
            User u = r.user();
            LocalDate today = LocalDate.now();
            if (today.equals(u.lastSign)) {
                return Reply.error(-1, "今日已签到");
            }
            u.signDays = today.minusDays(1).equals(u.lastSign) ? u.signDays + 1 : 1;
            u.lastSign = today;
            int day = (u.signDays - 1) % 7 + 1;
            int coins = ServerRoutes.signCoins(day);
            u.coins += coins;
            s.bill(u, "签到奖励", coins);
            return obj("amount", String.valueOf(u.coins), "signAwardVos", List.of(obj("awardContext", coins + "U币",
                    "awardImg", s.url(ServerState.img("coin")), "awardType", "1")));
        });
        server.route("activity/task/promoteTask", r -> {
            r.user();
            return obj("taskList", List.of(obj("type", 1, "name", "充值任务", "pic", s.url(ServerState.img("promote")), "id", "charge",
                    "lineOne", "首次充值", "lineTwo", "送100U币", "link", "app://taskCenter", "taskDesc", "完成首次充值领取100U币", "leftTime", 0)));
        });
        // The first-charge offer, open until the user has paid once.
        server.route("activity/task/payTask", r -> {
            User u = r.user();
            boolean paid = s.payOrders.values().stream().anyMatch(o -> o.user == u && o.paid);
            Goods a = s.coinGoods.get(0), b = s.coinGoods.get(1);
            return obj("amount", a.amount, "awardAmount", a.award + 30, "rmb", Double.parseDouble(a.rmb), "coin", a.amount,
                    "maxAwardCoin", String.valueOf(b.award + 30), "buyId", a.productId, "rmbTwo", b.rmb, "buyIdTwo", b.productId,
                    "icon", s.url(ServerState.img("pay_task")), "pic", s.url(ServerState.img("pay_task_pic")), "totalTime", 86400,
                    "leftTime", Math.max(0, (u.registerTime + 86400000L - System.currentTimeMillis()) / 1000), "status", paid ? 1 : 0,
                    "zfbAward", 0, "defaultPayType", 1);
        });
        server.route("activity/task/finishPayTask", r -> {
            User u = r.user();
            PayOrder last = s.payOrders.values().stream().filter(o -> o.user == u && o.paid && o.productType == COIN)
                    .reduce((x, y) -> y).orElse(null);
            if (last == null) {
                return Reply.error(-1, "尚未完成充值");
            }
            Goods g = s.goods(s.coinGoods, last.productId);
            return obj("purchaseAwardAmount", g.award, "purchaseCoin", g.amount, "expansionCoin", 0);
        });
        server.route("activity/task/turntableActivity", r -> {
            r.user();
            return obj("type", r.getInt("actType", 0), "name", "幸运转盘", "pic", s.url(ServerState.img("turntable")), "id", "turntable",
                    "lineOne", "幸运转盘", "lineTwo", "天天有奖", "link", s.url("view?name=turntable"), "taskDesc", "", "leftTime", 0);
        });
    }
}
