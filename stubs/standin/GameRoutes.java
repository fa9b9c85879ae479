/*
 * Stand-in for the game's server: the rounds on a machine (state, result, give up, queue,
 * guarantee, logs, scratch-card number and picture hand-ins), the game records and the appeals,
 * each built from ServerState and what the app sent (see GameServer). Rounds themselves start over
 * the IM stand-in, which calls ServerState.startGame.
 */
package standin;

import static standin.GameServer.arr;
import static standin.GameServer.obj;

import com.google.gson.JsonObject;

import java.util.List;

import standin.GameServer.Reply;
import standin.ServerState.Appeal;
import standin.ServerState.Doll;
import standin.ServerState.Game;
import standin.ServerState.Room;
import standin.ServerState.User;

final class GameRoutes {

    private GameRoutes() {
    }

    /** Appeals a player may make in all. */
    static final int APPEALS = 5;

    private static final String[][] REASONS = {{"1", "娃娃已掉入洞口但未判定成功"}, {"2", "机器故障"}, {"3", "爪子无力"}, {"4", "其他"}};

    static void register(GameServer server) {
        ServerState s = server.state;
        rounds(server, s);
        records(server, s);
        chat(server, s);
    }

    /** The room chat: who may speak, muting (type 1 mutes for duration seconds, 0 lifts it) and reports. */
    private static void chat(GameServer server, ServerState s) {
        server.route("user/user/speakCondition", r -> {
            Long until = s.mutedUntil.get(r.user().userId);
            return until != null && until > System.currentTimeMillis() ? Reply.error(-1, "您已被禁言") : new JsonObject();
        });
        server.route("game/anchor/muted", r -> {
            r.user();
            String target = r.get("destUser", "");
            if (r.getInt("type", 1) == 1) {
                long seconds = r.getInt("duration", 0) > 0 ? r.getInt("duration", 0) : 86400;
                s.mutedUntil.put(target, System.currentTimeMillis() + seconds * 1000);
            } else {
                s.mutedUntil.remove(target);
            }
            return new JsonObject();
        });
        server.route("game/anchor/queryMutedState", r -> {
            r.user();
            Long until = s.mutedUntil.get(r.get("destUser", ""));
            return obj("muted", until != null && until > System.currentTimeMillis() ? 1 : 0);
        });
        server.route("game/anchor/reportUser", r -> {
            s.reports.add(new String[]{r.user().userId, r.get("reportedUserId"), r.get("roomId"), r.get("content"), r.get("chatMessage")});
            return new JsonObject();
        });
    }

    private static Game ownGame(GameServer.Request r, ServerState s) {
        Game g = s.games.get(r.get("flow", ""));
        return g == null || g.user != r.user() ? null : g;
    }

    private static void rounds(GameServer server, ServerState s) {
        // A round cut off (the app left mid-game) is offered for restoring.
        server.route("game/game/gameState", r -> {
            User u = r.user();
            Game g = u.playing();
            if (g == null) {
                return obj("status", 0);
            }
            return obj("machineId", g.room.machineId, "roomId", g.room.roomId, "orderId", null, "flow", g.flow,
                    "dollName", g.room.doll.name, "dollId", g.room.doll.dollId, "leftTime", 30,
                    "subscribeRank", 0, "status", 3, "holdMachineType", 0);
        });
        server.route("game/game/roomState", r -> {
            User u = r.user();
            Room room = s.roomOfMachine(r.get("machineId", ""));
            if (room == null) {
                return Reply.error(-1, "机器不存在");
            }
            // subscribeRank: the people ahead of the caller in the queue, -1 when not queued (as the app reads it).
            return obj("subscribeNum", room.queue.size(), "subscribeRank", room.queue.indexOf(u),
                    "status", room.player == null ? 0 : room.player == u ? 3 : 1);
        });
        // The result of a round; one still running ends now (the claw has come down by the time the app asks).
        server.route("game/game/getGameResult", r -> {
            Game g = ownGame(r, s);
            if (g == null) {
                return Reply.error(-1, "游戏不存在");
            }
            s.finishGame(g);
            Doll d = g.room.doll;
            return obj("catchId", g.won == null ? null : g.won.orderId, "dollId", d.dollId, "eggIcon", "", "postage", "",
                    "closeCode", 0, "catchType", d.catchType, "result", g.result, "hasEgg", 0, "leftTime", 0,
                    "pictureResult", d.catchType == 11 ? 1 : 0, "resultCode", 0, "stage", 0, "gameTrialAward", List.of(), "lotteryOpenVo", null,
                    "guarantee", guarantee(s, g.user, g.room), "flipCardResultVo", null);
        });
        server.route("game/game/checkResutCall", r -> {
            r.user();
            return new JsonObject();
        });
        // A call for staff to put the doll back in reach; nothing to change here.
        server.route("game/call/pullDoll", r -> {
            r.user();
            return new JsonObject();
        });
        server.route("game/game/giveUp", r -> {
            User u = r.user();
            Room room = s.roomOfMachine(r.get("machineId", ""));
            if (room == null) {
                return Reply.error(-1, "机器不存在");
            }
            room.queue.remove(u);
            if (u.reserved == room) {
                u.reserved = null;
            }
            if (room.player == u) {
                Game g = u.playing();
                if (g != null && g.room == room) {
                    s.finishGame(g);
                }
                room.player = null;
                room.holdUntil = 0;
            }
            return obj("subscribeNum", room.queue.size());
        });
        server.route("game/game/getGuaranteed", r -> {
            Room room = s.roomOfDoll(r.get("dollId", ""));
            return room == null ? null : guaranteeOnOffer(s, r.user(), room);
        });
        server.route("game/game/gameLog", r -> {
            r.user();
            return new JsonObject();
        });
        server.route("game/game/holdMachineLog", r -> Shapes.account(s, r.user()));
        // The queue of a busy machine: type 1 joins, 0 leaves; one queue at a time.
        server.route("game/game/subscribe", r -> {
            User u = r.user();
            Room room = s.roomOfMachine(r.get("machineId", ""));
            if (room == null) {
                return Reply.error(1317, "房间已下架");
            }
            if (r.getInt("type", 1) == 1) {
                if (room.player == null || room.player == u) {
                    return Reply.error(2101, "机器空闲，可直接开始游戏");
                }
                if (u.reserved != null && u.reserved != room) {
                    u.reserved.queue.remove(u);
                }
                if (!room.queue.contains(u)) {
                    room.queue.add(u);
                }
                u.reserved = room;
            } else {
                room.queue.remove(u);
                u.reserved = null;
            }
            return obj("subscribeNum", room.queue.size(), "subscribeRank", room.queue.indexOf(u));
        });
        server.route("game/game/subscribeRank", r -> {
            User u = r.user();
            Room room = u.reserved;
            return obj("subscribeDollName", room == null ? "" : room.doll.name, "subscribeRank", room == null ? -1 : room.queue.indexOf(u));
        });
        // Scratch-card rooms: the number on the card is handed in and the prize settled.
        server.route("game/game/submitRewardNum", r -> {
            Game g = ownGame(r, s);
            if (g == null) {
                return Reply.error(-1, "游戏不存在");
            }
            // The numbers of the scratch cards, 1 to the pool's size; each may be picked once.
            int cards = s.pools.getOrDefault(g.room.doll.dollId, List.of()).stream().mapToInt(p -> p.total).sum();
            for (String n : r.get("number", "").split("\\+")) {
                int no = n.matches("\\d{1,6}") ? Integer.parseInt(n) : 0;
                if (no < 1 || no > cards) {
                    return Reply.error(-1, "编号" + n + "不存在，请输入1到" + cards + "之间的编号");
                }
                if (s.games.values().stream().anyMatch(x -> x != g && x.room.doll == g.room.doll && x.number != null
                        && List.of(x.number.split("\\+")).contains(String.valueOf(no)))) {
                    return Reply.error(-1, "编号" + no + "已被选，请输入未选的编号");
                }
            }
            g.number = r.get("number", "");
            if (g.won != null && g.won.status == -5) {
                s.settleScratch(g.user, g.won);
            }
            return new JsonObject();
        });
        // The guarantee (保送) claimed for a round waiting for the player's confirming: the round ends (a catch when due).
        server.route("game/game/manualTradingCall", r -> {
            Game g = ownGame(r, s);
            if (g == null) {
                return Reply.error(-1, "游戏不存在");
            }
            s.finishGame(g);
            if (g.won != null && g.won.status == -5) {
                s.settleScratch(g.user, g.won);
            }
            return new JsonObject();
        });
        // A picture-judged catch (catchType 11): the frame the app captured is kept with the round for judging.
        server.route("game/game/submitPicture", r -> {
            Game g = ownGame(r, s);
            if (g == null) {
                return Reply.error(-1, "游戏不存在");
            }
            g.picture = r.get("picture", "");
            return new JsonObject();
        });
    }

    /** BasicRewardEntity: how many more misses on this doll until a catch is certain. */
    static JsonObject guarantee(ServerState s, User u, Room room) {
        int left = s.guaranteeAfter - s.missesInRow(u, room.doll);
        return obj("clear", false, "isEnterRoom", true, "roomId", room.roomId, "dollId", room.doll.dollId, "leftTime", 0,
                "leftCatch", left, "desc", "再抓" + left + "次必中");
    }

    /** The guarantee while it is on offer: after misses in a row, for guaranteeSeconds from the latest; else null. */
    static JsonObject guaranteeOnOffer(ServerState s, User u, Room room) {
        Game last = u.games.stream().filter(g -> g.room.doll == room.doll && g.result >= 0).findFirst().orElse(null);
        long left = last == null || last.result != 0 ? 0 : (last.startTime + s.guaranteeSeconds * 1000L - System.currentTimeMillis()) / 1000;
        if (left <= 0) {
            return null;
        }
        JsonObject g = guarantee(s, u, room);
        g.addProperty("leftTime", left);
        return g;
    }

    private static Appeal appealOf(User u, Game g) {
        return u.appeals.stream().filter(a -> a.game == g).findFirst().orElse(null);
    }

    private static void records(GameServer server, ServerState s) {
        // Everyone's catches, newest first.
        server.route("game/gameRecord/all/list", r -> {
            List<Game> caught = s.games.values().stream().filter(g -> g.result == 1)
                    .sorted((a, b) -> Long.compare(b.startTime, a.startTime)).limit(50).toList();
            return obj("more", false, "list", arr(caught, g -> obj("id", g.flow, "name", g.user.nick, "dollName", g.room.doll.name,
                    "selectNumber", g.number, "rewIcon", "", "rewName", g.won == null || g.won.lotteryLevel == null ? "" : g.won.lotteryLevel,
                    "avatar", s.url(g.user.avatar), "dollIcon", s.url(g.room.doll.icon), "startTime", g.startTime / 1000, "awardTime", g.startTime / 1000)));
        });
        server.route("game/gameRecord/user/list", r -> {
            User u = r.user();
            List<Game> done = u.games.stream().filter(g -> g.result >= 0).toList();
            int no = r.getInt("pageNo", 1), size = r.getInt("pageSize", 20);
            return obj("leftNum", APPEALS - u.appeals.size(), "totalNum", APPEALS, "more", GameServer.more(done, no, size),
                    "list", arr(GameServer.page(done, no, size), g -> {
                        Appeal a = appealOf(u, g);
                        return obj("gameId", g.flow, "roomId", g.room.roomId, "machineId", g.room.machineId, "dollName", g.room.doll.name,
                                "icon", s.url(g.room.doll.icon), "startTime", String.valueOf(g.startTime / 1000), "result", g.result,
                                "status", a == null ? 0 : a.status + 1);
                    }));
        });
        server.route("game/gameRecord/appealInfo", r -> {
            User u = r.user();
            Game g = s.games.get(r.get("gameId", ""));
            if (g == null || g.user != u) {
                return Reply.error(-1, "游戏记录不存在");
            }
            Appeal a = appealOf(u, g);
            return obj("appealCatalog", arr(List.of(REASONS), x -> obj("reasonId", x[0], "index", x[0], "caption", x[1],
                            "reasonName", x[1], "wordMinNumber", 0)),
                    "appealInfoInfoVo", obj("machineId", g.room.machineId, "dollName", g.room.doll.name,
                            "appealReason", a == null ? null : a.reason, "gameId", g.flow, "selectedId", a == null ? null : a.reasonId,
                            "icon", s.url(g.room.doll.icon), "status", a == null ? -1 : a.status, "result", a == null ? null : String.valueOf(a.status),
                            "rsultMsg", a == null ? null : "申诉处理中", "dollList", List.of(s.url(g.room.doll.icon)),
                            "fileIds", a == null ? null : a.fileIds, "resultTime", 0, "appealTime", a == null ? 0 : a.time / 1000, "time", g.startTime / 1000));
        });
        server.route("game/gameRecord/appeal", r -> {
            User u = r.user();
            Game g = s.games.get(r.get("gameId", ""));
            if (g == null || g.user != u) {
                return Reply.error(-1, "游戏记录不存在");
            }
            if (appealOf(u, g) != null) {
                return Reply.error(-1, "该局已申诉");
            }
            if (u.appeals.size() >= APPEALS) {
                return Reply.error(-1, "申诉次数已用完");
            }
            u.appeals.add(0, new Appeal(g, r.get("reasonId"), r.get("problemName"), r.get("desc"), r.get("fileIds")));
            return new JsonObject();
        });
        server.route("game/gameRecord/appealList", r -> {
            User u = r.user();
            int no = r.getInt("pageNo", 1), size = r.getInt("pageSize", 20);
            return obj("more", GameServer.more(u.appeals, no, size), "list", arr(GameServer.page(u.appeals, no, size), a -> obj(
                    "icon", s.url(a.game.room.doll.icon), "dollName", a.game.room.doll.name, "dollId", a.game.room.doll.dollId,
                    "appealReason", a.reason, "roomId", a.game.room.roomId, "gameId", a.game.flow, "time", a.time / 1000,
                    "appealUserRemark", a.desc, "status", a.status)));
        });
    }
}
