/*
 * Stand-in for the game's server: the prize games after a catch, each built from ServerState and
 * what the app sent (see GameServer): the 一番赏 lottery pools and draws, the flip-card board,
 * the lucky bags, the scratch-card (manual) pool, the styles to pick and the swap list.
 */
package standin;

import static standin.GameServer.arr;
import static standin.GameServer.obj;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import standin.GameServer.Reply;
import standin.ServerState.Doll;
import standin.ServerState.Draw;
import standin.ServerState.FlipBox;
import standin.ServerState.Prize;
import standin.ServerState.Room;
import standin.ServerState.User;
import standin.ServerState.Won;

final class PrizeRoutes {

    private PrizeRoutes() {
    }

    /** The 一番赏 error codes the app's FanShangOpenErrorDialog knows: no goods left. */
    static final int NO_GOODS = 1432;

    static void register(GameServer server) {
        ServerState s = server.state;
        lottery(server, s);
        flip(server, s);
        bagsAndScratch(server, s);
        styles(server, s);
    }

    /** The machine doll of a pool, found by its dollId or its name ("rename"). */
    private static Doll poolDoll(ServerState s, GameServer.Request r, int... kinds) {
        for (Doll d : s.dolls.values()) {
            boolean kind = false;
            for (int k : kinds) {
                kind |= d.catchType == k;
            }
            if (kind && s.pools.containsKey(d.dollId) && (d.dollId.equals(r.get("dollId")) || d.name.equals(r.get("rename")))) {
                return d;
            }
        }
        return null;
    }

    private static int left(List<Prize> pool) {
        return pool.stream().mapToInt(p -> p.left).sum();
    }

    private static String chance(Prize p, List<Prize> pool) {
        int all = left(pool);
        return all == 0 ? "0" : String.format("%.2f", 100.0 * p.left / all);
    }

    private static int rank(Prize p, List<Prize> pool) {
        return pool.indexOf(p) + 1;
    }

    /** A 一番赏 level's letter as the app reads loRewName: it adds the "赏" itself ("A" shows as "A赏"). */
    private static String letter(Prize p) {
        return p.level.endsWith("赏") ? p.level.substring(0, p.level.length() - 1) : p.level;
    }

    /** ShangChiBean: a 一番赏 pool with what is left of each level. */
    private static JsonObject shangChi(ServerState s, Doll d, User u) {
        List<Prize> pool = s.pools.get(d.dollId);
        long mine = u.dolls.stream().filter(w -> w.machine == d && w.status == -2).count();
        return obj("list", arr(pool, p -> obj("dollId", p.doll.dollId, "dollName", p.doll.name, "dollImg", s.url(p.doll.icon),
                        "bgImg", s.url(ServerState.img("level" + rank(p, pool))), "loRewName", letter(p), "stock", p.left,
                        "totalStock", p.total, "probability", chance(p, pool), "rewardType", rank(p, pool), "prizeType", 0, "point", p.doll.score)),
                "leftNum", left(pool), "poolNum", pool.stream().mapToInt(p -> p.total).sum(), "mainRename", d.name,
                "mainDollId", d.dollId, "lotteryNum", mine, "suiteDesc", "每抓中一次可抽一赏", "lotteryDesc", "按剩余数量随机抽取");
    }

    private static JsonObject lotteryResult(ServerState s, Won ticket, Prize p, List<Prize> pool) {
        return obj("gameRecordId", ticket.orderId, "loRewName", letter(p), "bgImg", s.url(ServerState.img("level" + rank(p, pool))),
                "fontColor", "#FFFFFF", "rewardType", rank(p, pool), "mainDollId", ticket.machine.dollId, "icon", s.url(p.doll.icon),
                "dollName", p.doll.name, "dollId", p.doll.dollId, "dollImg", s.url(p.doll.icon), "orderId", ticket.orderId);
    }

    private static Object open(ServerState s, GameServer.Request r) {
        User u = r.user();
        Won ticket = s.won(u, r.get("orderId"));
        if (ticket == null) {
            ticket = u.dolls.stream().filter(w -> w.status == -2 && w.machine.dollId.equals(r.get("dollId"))).findFirst().orElse(null);
        }
        // -2: a draw won in the room; -6: a draw waiting in the backpack (e.g. an appeal's compensation).
        if (ticket == null || ticket.status != -2 && ticket.status != -6) {
            return Reply.error(-1, "没有可开启的赏");
        }
        List<Prize> pool = s.pools.get(ticket.machine.dollId);
        Prize p = s.openLottery(u, ticket);
        return p == null ? Reply.error(NO_GOODS, "赏池已空") : lotteryResult(s, ticket, p, pool);
    }

    private static void lottery(GameServer server, ServerState s) {
        server.route("show/room/lotteryPool", r -> {
            Doll d = poolDoll(s, r, 6, 14);
            return d == null ? Reply.error(-1, "赏池不存在") : shangChi(s, d, r.user());
        });
        server.route("show/ichiban/poolDetail", r -> {
            Doll d = poolDoll(s, r, 6, 14);
            return d == null ? Reply.error(-1, "赏池不存在") : shangChi(s, d, r.user());
        });
        server.route("show/ichiban/poolList", r -> {
            User u = r.user();
            List<JsonObject> list = new ArrayList<>();
            for (Doll d : s.dolls.values()) {
                if ((d.catchType == 6 || d.catchType == 14) && s.pools.containsKey(d.dollId)) {
                    list.add(shangChi(s, d, u));
                }
            }
            return obj("ichibanPoolVos", list);
        });
        // No first-draw lock runs here: nothing to wait for.
        server.route("show/ichiban/endTime", r -> obj("leftTime", 0, "type", 0));
        server.route("show/firstDraw/firstEndTime", r -> obj("leftTime", 0, "type", 0));
        server.route("show/ichiban/onlineMainDollId", r -> {
            Doll d = poolDoll(s, r, 6, 14);
            Room room = d == null ? null : s.roomOfDoll(d.dollId);
            return room == null ? Reply.error(-1, "机台已下线") : obj("mainDollId", d.dollId, "dollId", d.dollId, "dollName", d.name,
                    "icon", s.url(d.icon), "dollImg", s.url(d.icon));
        });
        server.route("order/lottery/open", r -> open(s, r));
        server.route("order/ichiban/open", r -> open(s, r));
        server.route("order/ichiban/openFirst", r -> open(s, r));
        server.route("order/ichiban/autoOpenWhenStock", r -> {
            r.user();
            return new JsonObject();
        });
        server.route("order/ichiban/autoOpenWhenMachineFree", r -> {
            r.user();
            return new JsonObject();
        });
        server.route("order/lottery/record", r -> {
            Doll d = poolDoll(s, r, 6, 14);
            List<Draw> list = s.draws.stream().filter(x -> d != null && x.pool.equals(d.dollId)).toList();
            int no = r.getInt("pageNo", 1), size = r.getInt("pageSize", 20);
            return obj("more", GameServer.more(list, no, size), "list", arr(GameServer.page(list, no, size), x -> obj("nick", x.user.nick,
                    "avatar", s.url(x.user.avatar), "bgImg", "", "rewardType", rank(x.prize, s.pools.get(x.pool)), "fontColor", "#FFFFFF",
                    "loRewName", letter(x.prize), "dollName", x.prize.doll.name)));
        });
    }

    /** The record page (draw_record.html) of a 一番赏 pool, named by rename or dollId: its draws, newest first. */
    static Reply recordPage(ServerState s, GameServer.Request r) {
        Doll d = poolDoll(s, r, 6, 14);
        StringBuilder rows = new StringBuilder();
        for (Draw x : s.draws) {
            if (d != null && x.pool.equals(d.dollId)) {
                rows.append("<li>").append(esc(x.user.nick)).append(" ").append(esc(x.prize.level)).append(" ")
                        .append(esc(x.prize.doll.name)).append("</li>");
            }
        }
        return Reply.page("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>抽赏记录</title></head><body><h1>"
                + (d == null ? "赏池不存在" : esc(d.name)) + "</h1><ul>" + rows + "</ul></body></html>");
    }

    private static String esc(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** FlipCardJCInfo: the board of a flip-card doll, the caller's flips left, and what was just opened. */
    private static JsonObject board(ServerState s, Doll d, User u, List<FlipBox> opened) {
        List<FlipBox> boxes = s.flipBoards.get(d.dollId);
        List<Prize> pool = s.pools.get(d.dollId);
        long closed = boxes.stream().filter(b -> b.openedBy == null).count();
        return obj("boxList", arr(boxes, b -> box(s, b, pool, b.openedBy != null)), "rewards", arr(opened, b -> box(s, b, pool, true)),
                "goodsList", arr(pool, p -> obj("level", p.level, "levelIcon", s.url(ServerState.img("flip_" + p.level)),
                        "dollImg", s.url(p.doll.icon), "dollName", p.doll.name, "dollLeveName", p.level + "赏",
                        "dollId", Integer.parseInt(p.doll.dollId), "rewardValue", p.doll.score, "leftNum", p.left, "totalNum", p.total,
                        "probability", chance(p, pool))),
                "leftNum", closed, "totalNum", boxes.size(), "leftTime", 0,
                "myTimes", u.dolls.stream().filter(w -> w.machine == d && w.status == -4).count(), "nextDollId", d.dollId,
                "flipCardId", d.dollId, "highReward", opened.stream().anyMatch(b -> rank(b.prize, pool) == 1),
                "sellout", closed == 0, "description", "抓中一次可翻一张牌");
    }

    private static JsonObject box(ServerState s, FlipBox b, List<Prize> pool, boolean shown) {
        Prize p = b.prize;
        return obj("boxId", b.boxId, "state", shown ? 1 : 0, "selected", false,
                "level", shown ? p.level : null, "levelIcon", shown ? s.url(ServerState.img("flip_" + p.level)) : null,
                "cover", s.url(shown ? p.doll.icon : ServerState.img("flip_back")), "dollName", shown ? p.doll.name : null,
                "dollLeveName", shown ? p.level + "赏" : null, "dollId", shown ? Integer.parseInt(p.doll.dollId) : 0,
                "rewardValue", shown ? p.doll.score : 0, "points", shown ? p.doll.score : 0);
    }

    /** Opens boxes for the user's waiting flips; a board with no closed box left is dealt again. */
    private static List<FlipBox> flipFor(ServerState s, User u, Doll d, List<Integer> chosen, int count) {
        List<FlipBox> opened = new ArrayList<>();
        List<Won> cards = u.dolls.stream().filter(w -> w.machine == d && w.status == -4).toList();
        for (int i = 0; i < Math.min(count, cards.size()); i++) {
            FlipBox b = s.flip(u, cards.get(i), i < chosen.size() ? chosen.get(i) : 0);
            if (b != null) {
                opened.add(b);
            }
        }
        return opened;
    }

    private static void restock(ServerState s, Doll d) {
        if (s.flipBoards.get(d.dollId).stream().allMatch(b -> b.openedBy != null)) {
            s.pools.get(d.dollId).forEach(p -> p.left = p.total);
            s.dealFlipBoard(d.dollId);
        }
    }

    private static void flip(GameServer server, ServerState s) {
        server.route("show/room/flipCardGoodsSummary", r -> {
            Doll d = poolDoll(s, r, 8);
            if (d == null) {
                return Reply.error(-1, "翻牌池不存在");
            }
            List<FlipBox> boxes = s.flipBoards.get(d.dollId);
            return obj("dollId", d.dollId, "curSet", 1, "totalSet", 1, "leftNum", boxes.stream().filter(b -> b.openedBy == null).count(), "totalNum", boxes.size());
        });
        server.route("show/room/flipCardPool", r -> {
            Doll d = poolDoll(s, r, 8);
            return d == null ? Reply.error(-1, "翻牌池不存在") : board(s, d, r.user(), List.of());
        });
        // selBoxes names the chosen boxes (comma separated); with autoFlip, or nothing chosen, one box is picked at random.
        server.route("game/game/openFlipCard", r -> {
            User u = r.user();
            Doll d = poolDoll(s, r, 8);
            if (d == null) {
                return Reply.error(-1, "翻牌池不存在");
            }
            List<Integer> chosen = new ArrayList<>();
            for (String part : r.get("selBoxes", "").split(",")) {
                if (part.trim().matches("\\d{1,4}")) {
                    chosen.add(Integer.parseInt(part.trim()));
                }
            }
            if (u.dolls.stream().noneMatch(w -> w.machine == d && w.status == -4)) {
                return Reply.error(-1, "没有翻牌次数");
            }
            List<FlipBox> opened = flipFor(s, u, d, chosen, r.getInt("autoFlip", 0) == 1 || chosen.isEmpty() ? 1 : chosen.size());
            JsonObject answer = board(s, d, u, opened);
            restock(s, d);
            return answer;
        });
        server.route("game/game/openRepairFlip", r -> {
            User u = r.user();
            Won card = s.won(u, r.get("orderId"));
            if (card == null || card.status != -4) {
                return Reply.error(-1, "没有可翻的牌");
            }
            FlipBox b = s.flip(u, card, 0);
            if (b == null) {
                return Reply.error(-1, "牌已翻完");
            }
            JsonObject answer = board(s, card.machine, u, List.of(b));
            restock(s, card.machine);
            return answer;
        });
        server.route("show/room/flipCardHistory", r -> {
            Doll d = poolDoll(s, r, 8);
            List<Draw> list = s.draws.stream().filter(x -> d != null && x.pool.equals(d.dollId)).toList();
            int no = r.getInt("pageNo", 1), size = r.getInt("pageSize", 20);
            return obj("more", GameServer.more(list, no, size), "list", arr(GameServer.page(list, no, size), x -> obj("boxId", x.boxId,
                    "levelIcon", s.url(ServerState.img("flip_" + x.prize.level)), "dollImage", s.url(x.prize.doll.icon),
                    "dollId", Integer.parseInt(x.prize.doll.dollId), "dollName", x.prize.doll.name, "rewardValue", x.prize.doll.score,
                    "avatar", s.url(x.user.avatar), "nick", x.user.nick, "time", x.time)));
        });
    }

    private static void bagsAndScratch(GameServer server, ServerState s) {
        server.route("show/room/luckyBagInfo", r -> {
            Doll d = poolDoll(s, r, 9);
            if (d == null) {
                Room room = s.room(r.get("roomId"));
                d = room != null && room.doll.catchType == 9 ? room.doll : null;
            }
            if (d == null) {
                return Reply.error(-1, "福袋不存在");
            }
            Doll bag = d;
            List<Prize> pool = s.pools.get(d.dollId);
            Room room = s.roomOfDoll(d.dollId);
            return obj("roomId", room == null ? null : room.roomId, "dollId", d.dollId, "cover", s.url(d.icon), "dollName", d.name,
                    "rename", d.name, "luckyBag", arr(pool, p -> obj("name", p.level, "level", rank(p, pool),
                            "icon", s.url(ServerState.img("bag" + rank(p, pool))),
                            "probity", left(pool) == 0 ? 0.0 : Math.round(10000.0 * p.left / left(pool)) / 100.0,
                            "luckyBagDollList", List.of(obj("icon", s.url(p.doll.icon), "image2", s.url(p.doll.icon),
                                    "dollName", p.doll.name, "score", p.doll.score)))));
        });
        server.route("game/gameRecord/luckyBag", r -> {
            Doll d = poolDoll(s, r, 9);
            List<Draw> list = s.draws.stream().filter(x -> d != null && x.pool.equals(d.dollId)).toList();
            int no = r.getInt("pageNo", 1), size = r.getInt("pageSize", 20);
            return obj("more", GameServer.more(list, no, size), "list", arr(GameServer.page(list, no, size), x -> obj("name", x.user.nick,
                    "dollName", x.prize.doll.name, "dollLeveName", x.prize.level, "level", rank(x.prize, s.pools.get(x.pool)),
                    "levelIcon", s.url(ServerState.img("bag" + rank(x.prize, s.pools.get(x.pool)))), "avatar", s.url(x.user.avatar))));
        });
        server.route("show/manual/manualPool", r -> {
            Doll d = poolDoll(s, r, 99);
            if (d == null) {
                return Reply.error(-1, "奖池不存在");
            }
            List<Prize> pool = s.pools.get(d.dollId);
            return obj("ruleDesc", "抓中后刮开卡片，按卡上号码兑奖", "list", arr(pool, p -> obj("dollId", p.doll.dollId,
                    "dollImg", s.url(p.doll.icon), "dollName", p.doll.name, "prob", chance(p, pool), "rewName", p.level,
                    "rewIcon", s.url(ServerState.img("reward" + rank(p, pool))), "totalNum", p.left, "point", p.doll.score)));
        });
        server.route("show/manual/manualCatchList", r -> {
            Doll d = poolDoll(s, r, 99);
            List<Draw> list = s.draws.stream().filter(x -> d != null && x.pool.equals(d.dollId)).toList();
            int no = r.getInt("pageNo", 1), size = r.getInt("pageSize", 20);
            return obj("more", GameServer.more(list, no, size), "list", arr(GameServer.page(list, no, size), x -> obj(
                    "id", String.valueOf(x.time), "name", x.user.nick, "dollName", x.prize.doll.name, "selectNumber", s.games.values().stream()
                            .filter(g -> g.user == x.user && g.won != null && g.won.doll == x.prize.doll && g.number != null)
                            .map(g -> g.number).findFirst().orElse(""),
                    "rewIcon", s.url(ServerState.img("reward" + rank(x.prize, s.pools.get(x.pool)))), "rewName", x.prize.level,
                    "avatar", s.url(x.user.avatar), "dollIcon", s.url(x.prize.doll.icon), "startTime", x.time, "awardTime", x.time / 1000)));
        });
    }

    private static void styles(GameServer server, ServerState s) {
        // The styles of a doll, with the caller's latest catch that still waits for its pick.
        server.route("show/room/mixDollInfo", r -> {
            User u = r.user();
            Doll d = s.dolls.get(r.get("dollId", ""));
            if (d == null || d.styles.isEmpty()) {
                return obj("list", List.of());
            }
            Won pending = u.dolls.stream().filter(w -> w.machine == d && w.status == -1).findFirst().orElse(null);
            return obj("list", arr(d.styles, x -> obj("dollId", Integer.parseInt(x.dollId), "name", x.name, "icon", s.url(x.icon),
                    "catchId", pending == null ? null : pending.orderId, "score", x.score, "stock", x.stock, "price", x.price)));
        });
        server.route("order/order/userChooseMixDoll", r -> {
            User u = r.user();
            // The pick is kept on the doll until it ships; "0" leaves it to chance.
            Won w = s.won(u, r.get("catchId"));
            String id = r.get("chooseId", "");
            Doll style = w == null ? null : w.machine.styles.stream().filter(x -> x.dollId.equals(id)).findFirst().orElse(null);
            if (w == null || w.status != -1 || style == null && !id.equals("0")) {
                return Reply.error(-1, "款式不存在");
            }
            if (style != null && style.stock <= 0) {
                return Reply.error(-1, "该款式已无库存");
            }
            w.chooseId = id;
            return new JsonObject();
        });
        // What a doll can be swapped up to: the dolls worth more points.
        server.route("show/exchange/dollToDollList", r -> {
            Doll d = s.dolls.get(r.get("dollId", ""));
            if (d == null) {
                return Reply.error(-1, "娃娃不存在");
            }
            // needNum: how many of this doll one of the other takes.
            return obj("doll", Shapes.machine(s, d), "goodsList", arr(RoomRoutes.onMachines(s, null).stream()
                    .filter(x -> x.score > d.score).toList(), x -> {
                        JsonObject m = Shapes.machine(s, x);
                        m.addProperty("needNum", (x.score + d.score - 1) / d.score);
                        return m;
                    }));
        });
    }
}
