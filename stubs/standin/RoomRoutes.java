/*
 * Stand-in for the game's server: the home screen (doll lists, categories, search, banners,
 * themed lists, icons, pop-ups, ads, the winners' ticker, regions), the rooms (list, enter, leave,
 * audience, idle room, doll details) and the highlight videos, each built from ServerState and
 * what the app sent (see GameServer).
 */
package standin;

import static standin.GameServer.arr;
import static standin.GameServer.obj;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

import standin.GameServer.Reply;
import standin.ServerState.Doll;
import standin.ServerState.Game;
import standin.ServerState.Highlight;
import standin.ServerState.Room;
import standin.ServerState.User;

final class RoomRoutes {

    private RoomRoutes() {
    }

    /** Provinces, cities, districts and streets (id, name, children) of the address picker. */
    private static final Object[][] REGIONS = {
            {"44", "广东省", new Object[][]{{"4403", "深圳市", new Object[][]{{"440305", "南山区", new String[][]{{"440305001", "南头街道"}, {"440305002", "粤海街道"}}},
                    {"440304", "福田区", new String[][]{{"440304001", "华强北街道"}}}}},
                    {"4401", "广州市", new Object[][]{{"440106", "天河区", new String[][]{{"440106001", "石牌街道"}}}}}}},
            {"11", "北京市", new Object[][]{{"1101", "北京市", new Object[][]{{"110105", "朝阳区", new String[][]{{"110105001", "建外街道"}}},
                    {"110108", "海淀区", new String[][]{{"110108001", "中关村街道"}}}}}}}};

    static void register(GameServer server) {
        ServerState s = server.state;
        home(server, s);
        popups(server, s);
        rooms(server, s);
        highlights(server, s);
    }

    /** The dolls that stand on a machine, optionally of one category. */
    static List<Doll> onMachines(ServerState s, String type) {
        List<Doll> list = new ArrayList<>();
        for (Room r : s.rooms) {
            if (!list.contains(r.doll) && (type == null || type.equals("0") || type.equals(r.doll.type))) {
                list.add(r.doll);
            }
        }
        return list;
    }

    private static JsonObject machines(ServerState s, List<Doll> all, GameServer.Request r) {
        int no = r.getInt("pageNo", 1), size = r.getInt("pageSize", 20);
        return obj("dolls", arr(GameServer.page(all, no, size), d -> Shapes.machine(s, d)), "more", GameServer.more(all, no, size));
    }

    private static void home(GameServer server, ServerState s) {
        server.route("show/home/dollType", r -> obj("list",
                arr(new ArrayList<>(s.categories.entrySet()), e -> obj("dollType", e.getKey(), "name", e.getValue()))));
        server.route("show/home/dollList", r -> machines(s, onMachines(s, r.get("dollType")), r));
        server.route("show/home/dollSearch", r -> {
            String word = r.get("condition", "").trim();
            return machines(s, onMachines(s, null).stream().filter(d -> d.name.contains(word)).toList(), r);
        });
        server.route("show/home/floatIcon", r -> {
            JsonObject task = obj("appname", "ukaka", "url", "app://taskCenter", "position", "right", "sharePic", "",
                    "status", 1, "pic", s.url(ServerState.img("float_task")), "showTimeOut", 0, "timeOutSec", 0);
            return obj("homepage", List.of(task), "dollpage", List.of(), "listpage", List.of(), "livepage", List.of(), "userpage", List.of());
        });
        server.route("show/home/icon", r -> {
            String[][] icons = {{"签到", "app://taskCenter"}, {"充值", "app://homeCharge"}, {"游戏记录", "app://gameRecordList"}, {"我的", "app://personCenter"}};
            return obj("list", arr(List.of(icons), i -> obj("desc", i[0], "icon", s.url(ServerState.img("icon_" + i[1].substring(6))),
                    "link", i[1], "marketingIcon", "")));
        });
        // The limited offer of the day: the smallest coin pack with extra coins, until midnight.
        server.route("show/home/homeTimeOutIcon", r -> {
            r.user();
            ServerState.Goods g = s.offer;
            long now = System.currentTimeMillis();
            long end = LocalDate.now().plusDays(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
            return obj("productId", g.productId, "leftSum", 1, "numSum", 1, "currentCount", 0, "price", g.rmb,
                    "productAmount", String.valueOf(g.amount + g.award), "spareRmb", "3", "originalPrice", "9",
                    "icon", s.url(ServerState.img("limit_icon")), "productDesc", g.title + (g.amount + g.award) + "U币",
                    "images", s.url(ServerState.img("limit")), "smallImageAli", s.url(ServerState.img("limit_ali")),
                    "smallImageWeiXin", s.url(ServerState.img("limit_wx")), "frequency", "1", "startTime", now,
                    "endTime", end, "timeOutSec", (end - now) / 1000, "currentTime", now, "zfbAward", 0,
                    "position", "first,mall", "aliImage", s.url(ServerState.img("limit_ali")), "strategyList", List.of());
        });
        server.route("show/banner/list", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (Doll d : onMachines(s, null).subList(0, 2)) {
                list.add(obj("localRes", 0, "fileid", s.url(ServerState.img("banner" + d.dollId)),
                        "url", "app://jumpList?dollId=" + d.dollId, "doll", Shapes.machine(s, d), "fakeDoll", false));
            }
            list.add(obj("localRes", 0, "fileid", s.url(ServerState.img("banner_invite")), "url", s.url("view?name=invite"),
                    "doll", null, "fakeDoll", true));
            return obj("list", list);
        });
        server.route("show/thematic/userThematic", r -> obj("list", List.of(obj("businessExclusive", "", "icon", s.url(ServerState.img("thematic")),
                "layoutType", "1", "showType", "1", "slogen", "新人专享", "thematicId", 1, "title", "新人专区", "titleColor", "#FF5A5A",
                "userType", "0", "coverPicList", arr(onMachines(s, "1"), d -> obj("amount", d.price, "canSubmit", 1,
                        "catchType", String.valueOf(d.catchType), "catch_limit", 0, "catch_limit_max", 0, "dayTrialNum", 0,
                        "dollId", d.dollId, "name", d.name, "doll_coverl", s.url(d.icon), "dollsize", "20cm", "downfrom", "",
                        "goods_score", d.score, "h5amount", d.price, "hitAward", 0, "icon", s.url(d.icon), "image1", s.url(d.icon),
                        "image2", s.url(d.icon), "isFree", 0, "isTrial", 0, "marketingIconId", "", "oldPrice", d.price,
                        "playTitle", "", "preSale", 0, "preSaleTime", 0, "price", d.price, "productType", 0, "revive", 0,
                        "score", d.score, "setType", 0, "sharePic", "", "showDownfrom", "", "supportSelect", 0))))));
        server.route("show/thematic/thematicDollList", r -> {
            List<Doll> list = "1".equals(r.get("thematicId")) ? onMachines(s, "1") : onMachines(s, null);
            return obj("type", 1, "slogen", "新人专享", "banner", s.url(ServerState.img("thematic_banner")), "title", "新人专区",
                    "titleColor", "#FF5A5A", "countDown", false, "endTime", 0, "more", false,
                    "thematicDollList", arr(list, d -> Shapes.machine(s, d)));
        });
        server.route("activity/task/conversionIn", r -> obj("id", 1, "url", "app://taskCenter", "image", s.url(ServerState.img("conversion")),
                "bgImage", s.url(ServerState.img("conversion_bg")), "bgUrl", "app://taskCenter",
                "conversionInLayoutVos", List.of(obj("id", 1, "image", s.url(ServerState.img("conversion_task")), "link", "app://taskCenter"),
                        obj("id", 2, "image", s.url(ServerState.img("conversion_charge")), "link", "app://homeCharge"))));
        // The winners' ticker: the latest catches of everyone.
        server.route("game/gameRecord/homeCatchHistory", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (Game g : s.games.values()) {
                if (g.result == 1) {
                    list.add(obj("catchType", String.valueOf(g.room.doll.catchType), "avatar", s.url(g.user.avatar), "dollName", g.room.doll.name,
                            "dollId", g.room.doll.dollId, "nick", g.user.nick, "roomId", g.room.roomId, "icon", s.url(g.room.doll.icon),
                            "catcheNum", ServerRoutes.catches(g.user), "startTime", g.startTime));
                }
            }
            list.sort((a, b) -> Long.compare(b.get("startTime").getAsLong(), a.get("startTime").getAsLong()));
            return obj("list", list.subList(0, Math.min(20, list.size())));
        });
        // The regions, read as a bare RegionWrap; the streets come one district at a time.
        server.route("user/address/api/region", r -> Reply.bare(obj("code", 200, "data", obj("addressVersion", "1",
                "address", arr(List.of(REGIONS), p -> obj("id", p[0], "provinceName", p[1],
                        "cityList", arr(List.of((Object[][]) p[2]), c -> obj("id", c[0], "cityName", c[1],
                                "areaList", arr(List.of((Object[][]) c[2]), a -> obj("id", a[0], "areaName", a[1], "list", List.of()))))))))));
        server.route("user/address/api/downRegion", r -> {
            String parent = r.get("parentId", "");
            for (Object[] p : REGIONS) {
                for (Object[] c : (Object[][]) p[2]) {
                    for (Object[] a : (Object[][]) c[2]) {
                        if (a[0].equals(parent)) {
                            return obj("list", arr(List.of((String[][]) a[2]), t -> obj("id", t[0], "divisionName", t[1])));
                        }
                    }
                }
            }
            return obj("list", List.of());
        });
        server.route("service/Ad/popUp", r -> obj("adList", List.of(), "popUpList", List.of(), "floatList", List.of()));
        server.route("show/popUp/bulletinList", r -> obj("list", List.of(obj("title", "公告", "message", "欢迎来到抓娃娃，祝您好运！",
                "type", "1", "displayPage", "home"))));
    }

    private static void popups(GameServer server, ServerState s) {
        // The welcome gift shows to a new account until it is closed.
        server.route("show/popUp/registerAward", r -> {
            User u = r.user();
            if (u.registerAwardClosed || System.currentTimeMillis() - u.registerTime > 86400000L) {
                return null;
            }
            ServerState.Goods g = s.offer;
            return obj("awardType", 1, "coin", s.welcomeCoins, "type", 0, "buyPic", s.url(ServerState.img("register_buy")),
                    "countdown", Math.max(0, (u.registerTime + 86400000L - System.currentTimeMillis()) / 1000),
                    "rewardList", List.of(obj("type", 0, "num", s.welcomeCoins, "count", 1, "icon", s.url(ServerState.img("coin")), "useCondition", "")),
                    "purchaseFavor", obj("defaultPayType", 1, "localTime", 300, "productId", g.productId, "amount", g.amount,
                            "awardAmount", g.award, "rmb", g.rmb, "original", "9", "zfbAward", 0, "desc", "新人特惠"));
        });
        server.route("show/popUp/closeRegisterAward", r -> {
            r.user().registerAwardClosed = true;
            return new JsonObject();
        });
        server.route("show/popUp/regressionAward", r -> new JsonObject());
        server.route("show/popUp/closeRegressionAward", r -> new JsonObject());
        // Window activities: none run here; a coupon about to expire is named.
        server.route("show/popUp/windowList", r -> {
            User u = r.user();
            ServerState.Coupon soon = u.coupons.stream().filter(c -> c.status == 0 && c.end - System.currentTimeMillis() < 2 * 86400000L)
                    .findFirst().orElse(null);
            return obj("activity", List.of(), "share", List.of(), "showActivityList", List.of(), "chargeWindow", List.of(),
                    "limitPurchaseWindow", null, "regression", null, "purchaseItems", List.of(),
                    "coupon", soon == null ? null : obj("type", soon.type, "name", soon.name, "extra", "", "condition", soon.condition, "end", soon.end));
        });
        server.route("show/popUp/gameDebut", r -> null);
        // The Douyin gift goes only to accounts that came from Douyin.
        server.route("activity/thirdDrainage/dyGet", r -> {
            User u = r.user();
            if (u.thirdId == null || !u.thirdId.startsWith("douyin")) {
                return null;
            }
            return obj("awardVos", List.of(obj("name", "抖音礼包", "awardId", "1", "awardName", "U币", "awardType", "1",
                    "awardNum", "20", "awardImg", s.url(ServerState.img("coin")), "awardMsg", "抖音专属礼包")));
        });
    }

    private static Room roomFor(ServerState s, GameServer.Request r) {
        Room room = s.room(r.get("roomId"));
        return room != null ? room : s.roomOfDoll(r.get("dollId", ""));
    }

    private static void rooms(GameServer server, ServerState s) {
        server.route("show/room/list", r -> {
            List<Room> list = s.rooms.stream().filter(x -> x.doll.dollId.equals(r.get("dollId"))).toList();
            Doll d = list.isEmpty() ? null : list.get(0).doll;
            int no = r.getInt("pageNo", 1), size = r.getInt("pageSize", 20);
            return obj("doll", d == null ? null : obj("name", d.name, "icon", s.url(d.icon), "dollId", d.dollId,
                            "price", String.valueOf(d.price), "amount", String.valueOf(d.price), "catchType", d.catchType),
                    "rooms", arr(GameServer.page(list, no, size), x -> obj("roomId", x.roomId, "machineId", x.machineId,
                            "status", x.player == null ? 0 : 1, "tradingNum", x.queue.size())),
                    "more", GameServer.more(list, no, size));
        });
        server.route("show/room/enter", r -> {
            User u = r.user();
            Room room = roomFor(s, r);
            if (room == null) {
                return Reply.error(-1, "房间不存在");
            }
            if (room.doll.stock <= 0) {
                return Reply.error(1317, "当前房间的商品库存不足");
            }
            room.audience.add(u);
            return enter(s, room, u);
        });
        server.route("show/room/out", r -> {
            Room room = roomFor(s, r);
            if (room != null) {
                room.audience.remove(r.user());
            }
            return new JsonObject();
        });
        server.route("show/room/audienceList", r -> {
            Room room = s.room(r.get("roomId"));
            List<User> list = room == null ? List.of() : new ArrayList<>(room.audience);
            return obj("audience", list.size(), "list", arr(list, x -> obj("avatar", s.url(x.avatar), "username", x.userId)));
        });
        // An idle machine: with a room, another one of the same doll; without, the cheapest idle one.
        server.route("show/room/idleRoom", r -> {
            r.user();
            Room from = s.room(r.get("roomId"));
            Room idle = s.rooms.stream().filter(x -> x.player == null && x != from && (from == null || x.doll == from.doll)).findFirst()
                    .orElse(from == null ? s.rooms.stream().filter(x -> x.player == null)
                            .min((a, b) -> Integer.compare(a.doll.price, b.doll.price)).orElse(null) : null);
            return idle == null ? null : Shapes.freeRoom(s, idle);
        });
        server.route("show/play/playIntroduce", r -> {
            Room room = s.room(r.get("roomId"));
            int kind = room == null ? 0 : room.doll.catchType;
            return obj("playTypeId", kind, "describe", playDescription(kind), "bigGuideImg", s.url(ServerState.img("guide_big" + kind)),
                    "smallGuideImg", s.url(ServerState.img("guide_small" + kind)));
        });
        server.route("show/room/dollInfo", r -> {
            Doll d = s.dolls.get(r.get("dollId", ""));
            if (d == null) {
                return Reply.error(-1, "娃娃不存在");
            }
            String pic = s.url(d.icon);
            return obj("isOpenBroadcast", 1, "isSettingRemind", 0, "isScoreShow", 1, "score", d.score, "desc", d.name + "，柔软可爱",
                    "name", d.name, "dollImage", pic, "teach_pic", "", "image1", pic, "image2", pic, "image3", pic, "label", "",
                    "dollsize", "20cm", "teach_video", "", "goodsDesc", d.name, "goodsPic", pic, "sid1", "", "sid2", "",
                    "roomImg", pic, "imgLocal", 0, "price", d.price, "layoutType", 0, "openTime", 0);
        });
    }

    private static String playDescription(int kind) {
        return switch (kind) {
            case 6, 14 -> "抓中后抽取一番赏奖品";
            case 7 -> "抓中获得碎片，集齐可合成娃娃";
            case 8 -> "抓中后翻牌选赏";
            case 9 -> "抓中后开福袋";
            case 99 -> "抓中后刮卡兑奖";
            case 11 -> "抓中后上传截图判定";
            default -> "投币开始，移动爪子，按下抓取";
        };
    }

    /** EnterRoomInfo: the room, its player and the caller's state in it. */
    static JsonObject enter(ServerState s, Room room, User u) {
        Doll d = room.doll;
        Game mine = u.playing();
        boolean playingHere = mine != null && mine.room == room;
        int status = playingHere ? 3 : room.player != null && room.player != u ? 1 : 0;
        long hold = Math.max(0, (room.holdUntil - System.currentTimeMillis()) / 1000);
        String stream = s.url("stream/" + room.machineId);
        JsonObject info = obj("anchorId", room.machineId, "anchorTitle", d.name, "name", d.name, "dollCover", s.url(d.icon),
                "machineType", "1", "gameSid", stream + "_self", "sid1", stream + "_1", "sid2", stream + "_2", "score", String.valueOf(d.score),
                "dollId", d.dollId, "roomId", room.roomId, "fragmentScore", String.valueOf(d.score / s.chipsPerDoll), "dollType", 0, // the room's dollType is the machine's kind (2 = free trial), not the home category
                "machineId", room.machineId, "price", String.valueOf(d.price), "message", List.of("欢迎来到" + d.name + "房间"), "resetTip", "",
                "userAddrNotice", "", "errorMsg", "", "tips", "", "welfareTip", "", "icon", s.url(d.icon), "clickNum", "0", "rename", d.name,
                "collectionDoll", false, "canCollect", false, "complianceInfo", null, "isGrab", 0, "catchType", d.catchType,
                "isPutDoll", 0, "putCurrentNum", 0, "putTargetNum", 0, "isMix", d.styles.isEmpty() ? 0 : 1,
                "guaranteedDisplayPosition", "", "dayTrialNum", 0, "trialLimitNum", 0, "consecutiveCount", 0, "callLimitTime", 0,
                "callLeftTime", 0, "roomFirstCatchShareAwardNumber", 0, "mixDollNum", d.styles.size(), "totalTradingValue", s.guaranteeAfter,
                "currentTradingValue", s.missesInRow(u, d), "tradingValidTime", "", "roomSupportSelect", d.styles.isEmpty() ? 0 : 1, "roomType", d.catchType == 99 ? 1 : 0,
                "roomAutoSelect", 0, "shutUp", false, "lightEyeType", room.lightEyeType, "postageNum", 2, "dollToDoll", d.swapUp ? 1 : 0, "shareFreePlay", room.shareFreePlay,
                "hitAward", 0, "showFwIcon", 0, "fullBottomImg", "", "shakePaws", 0, "cameraSwitch", 1, "videoType", 1,
                "screenRoomType", 0, "tencentAppId", "", "tencentSign", "");
        JsonObject user = obj("amount", String.valueOf(u.coins), "orderId", null, "status", status, "mutePermission", 0, "muted", false,
                "leftTime", playingHere ? 30 : room.player == u ? hold : 0, "subscribeNum", room.queue.size(),
                "subscribeRank", room.queue.indexOf(u) + 1, "reviveAmount", 0, "lastResult", 0, "callCheck", 0,
                "holdMachineType", hold > 0 && room.player == u ? 1 : 0, "guaranteed", GameRoutes.guaranteeOnOffer(s, u, room), "flow", playingHere ? mine.flow : null);
        User p = room.player;
        return obj("roomInfo", info, "user", user, "autoStart", false, "fromType", 0, "openFanShangRecord", false,
                "gamers", p == null ? null : obj("avatar", s.url(p.avatar), "username", p.userId, "nick", p.nick));
    }

    private static JsonObject highlight(ServerState s, Highlight h) {
        return obj("gameId", h.game.flow, "cover", s.url(h.game.room.doll.icon), "videoUrl", s.url("video/" + h.id + ".mp4"),
                "createTime", h.time, "endTime", (h.time + 30 * 86400000L) / 1000);
    }

    private static void highlights(GameServer server, ServerState s) {
        server.route("show/room/myHighlight", r -> {
            List<Highlight> list = r.user().highlights;
            int no = r.getInt("pageNo", 1), size = r.getInt("pageSize", 20);
            return obj("list", arr(GameServer.page(list, no, size), h -> highlight(s, h)), "more", GameServer.more(list, no, size));
        });
        server.route("show/room/delHighlight", r -> {
            String id = r.get("id", "");
            r.user().highlights.removeIf(h -> h.id.equals(id) || h.game.flow.equals(id));
            return new JsonObject();
        });
        server.route("show/room/highlight", r -> {
            List<Highlight> list = new ArrayList<>();
            for (User u : s.users()) {
                u.highlights.stream().filter(h -> h.game.room.machineId.equals(r.get("machineId"))).forEach(list::add);
            }
            list.sort((a, b) -> Long.compare(b.time, a.time));
            int no = r.getInt("pageNo", 1), size = r.getInt("pageSize", 20);
            return obj("list", arr(GameServer.page(list, no, size), h -> highlight(s, h)), "more", GameServer.more(list, no, size));
        });
    }
}
