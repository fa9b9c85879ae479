/*
 * Stand-in for the game's server: its state, kept in memory for one run (see GameServer).
 * Everything here is made at start (dolls, rooms, goods, prize pools) and then changed only by
 * what the app sends; outcomes of chance use the seedable random below, so a test can fix them.
 * Payments are never marked paid here except through markPaid, which only tests call.
 */
package standin;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.ToIntFunction;
import java.util.stream.Stream;

public final class ServerState {

    public static final class User {
        public final String userId;
        public String phone;
        /** The third-party account (e.g. "wx:openid") this user logs in with, if any. */
        public String thirdId;
        public String nick;
        public String avatar = "";
        public String sessionId;
        /** Kept across logins; a quiet login ("sysToken") presents it. */
        public final String token = UUID.randomUUID().toString().replace("-", "");
        public int coins;
        /** Points got by converting dolls. */
        public int score;
        public final long registerTime = System.currentTimeMillis();
        public final String inviteCode;
        public User invitedBy;
        /** Youth mode password; null while youth mode is off. */
        public String lockPassword;
        public int signDays;
        public LocalDate lastSign;
        public boolean registerAwardClosed;
        public int shares;
        public final Set<String> claimedTasks = new HashSet<>();
        public final List<Won> dolls = new ArrayList<>();
        /** Chips per dollId: the time each was caught. */
        public final Map<String, List<Long>> chips = new LinkedHashMap<>();
        public final List<Address> addresses = new ArrayList<>();
        public final List<Coupon> coupons = new ArrayList<>();
        public final List<Shipment> shipments = new ArrayList<>();
        public final List<Game> games = new ArrayList<>();
        public final List<Appeal> appeals = new ArrayList<>();
        public final List<Highlight> highlights = new ArrayList<>();
        public final List<String[]> bills = new ArrayList<>();
        public Room reserved;

        User(String userId) {
            this.userId = userId;
            this.inviteCode = "U" + userId;
        }

        public Game playing() {
            return games.stream().filter(g -> g.result < 0).findFirst().orElse(null);
        }
    }

    public static final class Doll {
        public final String dollId, name, type;
        public final int price, score, catchType;
        public String icon;
        /** Styles to choose from after a catch (a "mix" doll), else empty. */
        public final List<Doll> styles = new ArrayList<>();
        public int stock = 99;
        /** Whether its room offers to swap it up for dolls worth more points (以小换大). */
        public boolean swapUp;

        Doll(String dollId, String name, String type, int price, int score, int catchType) {
            this.dollId = dollId;
            this.name = name;
            this.type = type;
            this.price = price;
            this.score = score;
            this.catchType = catchType;
        }
    }

    public static final class Room {
        public final String roomId, machineId;
        public final Doll doll;
        public User player;
        public final List<User> queue = new ArrayList<>();
        public final Set<User> audience = new HashSet<>();
        /** Held (霸机) by the player until this time. */
        public long holdUntil;
        /** The light-eye (照瞳) style; 1 on a scratch-card machine: a catch waits for the player to confirm it. */
        public int lightEyeType;
        /** Which give-ups offer a share for a free round: 4 a given-up game, 5 a given-up hold, 3 both, 0 none. */
        public int shareFreePlay;

        Room(String roomId, String machineId, Doll doll) {
            this.roomId = roomId;
            this.machineId = machineId;
            this.doll = doll;
        }
    }

    /** One round on a machine; result -1 while running, 0 miss, 1 catch. */
    public static final class Game {
        public final String flow;
        public final User user;
        public final Room room;
        public final long startTime = System.currentTimeMillis();
        public int result = -1;
        public Won won;
        public String number, picture;

        Game(String flow, User user, Room room) {
            this.flow = flow;
            this.user = user;
            this.room = room;
        }
    }

    /**
     * A doll in a user's backpack (the app calls it an order; catchId = orderId). status: 0 kept,
     * 1 submitted, 2 on its way, 3 received, 4 converted to points, 10 used up by merging;
     * -1 style to pick, -2 lottery to open, -4 card to flip, -5 scratch prize pending.
     */
    public static final class Won {
        public final String orderId;
        public Doll doll;
        public final Doll machine;
        public int status;
        public final long catchTime = System.currentTimeMillis();
        public Shipment shipment;
        public String lotteryLevel;
        /** The style picked for a doll still waiting for its pick (status -1); "0" random. */
        public String chooseId;

        Won(String orderId, Doll doll, Doll machine, int status) {
            this.orderId = orderId;
            this.doll = doll;
            this.machine = machine;
            this.status = status;
        }
    }

    /** A shipping order; status 0 to send, 1 sent, 2 done, 3 problem, 4 resent, 5 void, 6 cancelled. */
    public static final class Shipment {
        public final String submitId;
        public final List<Won> dolls = new ArrayList<>();
        public Address address;
        public int status;
        public final long time = System.currentTimeMillis();
        /** When it was sent (or cancelled), else 0. */
        public long sendTime;
        public String sendName = "顺丰速运", sendId = "", postage = "0";
        public boolean deleted;

        Shipment(String submitId) {
            this.submitId = submitId;
        }
    }

    public static final class Address {
        public int addressId;
        public String toName, phone, province, city, area, town, addr, areaId;
        public boolean defaultSelection;
    }

    /**
     * A user's coupon; type "discount" (money off a charge), "charge" (extra coins with a charge),
     * "express" (free postage), "equity" (a card used once). status 0 unused, 1 used, 2 expired, 4 held by an unpaid order.
     */
    public static final class Coupon {
        public final int id;
        public final String type, name;
        public final int condition, award;
        public final long start = System.currentTimeMillis(), end;
        public int status;

        Coupon(int id, String type, String name, int condition, int award, long end) {
            this.id = id;
            this.type = type;
            this.name = name;
            this.condition = condition;
            this.award = award;
            this.end = end;
        }

        /** The award as the app reads it: a money-off coupon's in cents, extra coins as coins. */
        int awardAsSent() {
            return type.equals("discount") ? award * 100 : award;
        }
    }

    /** What can be bought: coin packs, the hold-machine time, the postage. */
    public static final class Goods {
        public final String productId, title;
        public final String rmb;
        public final int amount, award;

        Goods(String productId, String title, String rmb, int amount, int award) {
            this.productId = productId;
            this.title = title;
            this.rmb = rmb;
            this.amount = amount;
            this.award = award;
        }
    }

    /** A payment the app asked for; unpaid until a test calls markPaid. */
    public static final class PayOrder {
        public final String orderId;
        public final User user;
        public final int productType;
        public final String productId;
        public final Map<String, String> request;
        public boolean paid;

        PayOrder(String orderId, User user, int productType, String productId, Map<String, String> request) {
            this.orderId = orderId;
            this.user = user;
            this.productType = productType;
            this.productId = productId;
            this.request = request;
        }
    }

    public static final class Appeal {
        public final Game game;
        public final String reasonId, reason, desc, fileIds;
        public final long time = System.currentTimeMillis();
        public int status;

        Appeal(Game game, String reasonId, String reason, String desc, String fileIds) {
            this.game = game;
            this.reasonId = reasonId;
            this.reason = reason;
            this.desc = desc;
            this.fileIds = fileIds;
        }
    }

    public static final class Highlight {
        public final String id;
        public final Game game;
        public final long time = System.currentTimeMillis();

        Highlight(String id, Game game) {
            this.id = id;
            this.game = game;
        }
    }

    /** A prize of a pool (一番赏 level, flip-card level, lucky-bag level, scratch prize). */
    public static final class Prize {
        public final String level;
        public final Doll doll;
        public final int total;
        public int left;

        Prize(String level, Doll doll, int total) {
            this.level = level;
            this.doll = doll;
            this.total = total;
            this.left = total;
        }
    }

    /** The flip-card board of a doll: each box hides one prize until opened. */
    public static final class FlipBox {
        public final int boxId;
        public final Prize prize;
        public User openedBy;
        public long openTime;

        FlipBox(int boxId, Prize prize) {
            this.boxId = boxId;
            this.prize = prize;
        }
    }

    /** A past draw of a pool, for its record list. */
    public static final class Draw {
        public final User user;
        public final Prize prize;
        public final String pool;
        public final long time = System.currentTimeMillis();
        public int boxId;

        Draw(User user, Prize prize, String pool) {
            this.user = user;
            this.prize = prize;
            this.pool = pool;
        }
    }

    /** This server's own address (set when it starts); pictures and streams hang off it. */
    public volatile String base = "http://127.0.0.1/";

    /** The absolute address of a path of this server. */
    public String url(String path) {
        return path == null || path.startsWith("http") ? path : base + path;
    }

    /** Chance decides catches and draws through this; a test may seed it. */
    public final Random random = new Random();
    /** How likely a round catches the doll. */
    public double catchRate = 0.3;
    /** After this many misses in a row on one doll, the next round catches it (保夹). */
    public int guaranteeAfter = 10;
    /** How long (seconds) after a miss the guarantee stays on offer for the user. */
    public int guaranteeSeconds = 600;
    /** Coins a new account starts with. */
    public int welcomeCoins = 100;
    /** Chips that merge into one doll. */
    public int chipsPerDoll = 5;
    /** The newest version the dispatcher offers; null: the version that asks, so no update. */
    public String newestVersion;

    private final SecureRandom codes = new SecureRandom();
    private final AtomicInteger ids = new AtomicInteger(30000);
    private final AtomicInteger userIds = new AtomicInteger(10000);
    private final Map<String, User> usersById = new ConcurrentHashMap<>();
    private final Map<String, User> usersBySession = new ConcurrentHashMap<>();
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    public final Map<String, Doll> dolls = new LinkedHashMap<>();
    public final Map<String, String> categories = new LinkedHashMap<>();
    public final List<Room> rooms = new ArrayList<>();
    public final Map<String, Game> games = new ConcurrentHashMap<>();
    public final List<Goods> coinGoods = new ArrayList<>();
    public final List<Goods> holdGoods = new ArrayList<>();
    /** The limited offer (home pop-up and new-player gift): a small pack with extra coins. */
    public final Goods offer = new Goods("t6", "限时特惠", "6", 60, 30);
    public final Map<String, PayOrder> payOrders = new LinkedHashMap<>();
    /** Prize pools by the dollId of their machine. */
    public final Map<String, List<Prize>> pools = new LinkedHashMap<>();
    public final Map<String, List<FlipBox>> flipBoards = new LinkedHashMap<>();
    public final List<Draw> draws = new ArrayList<>();
    /** Room chat: muted userIds (until when), and reports of users (reporter, reported, room, content). */
    public final Map<String, Long> mutedUntil = new LinkedHashMap<>();
    /** Upload tokens handed out (token to file extension) and the files stored under their keys. */
    public final Map<String, String> uploadTokens = new LinkedHashMap<>();
    public final Map<String, byte[]> uploads = new LinkedHashMap<>();
    /** The uploaded log files the app reported (user id and key). */
    public final List<String> logReports = new ArrayList<>();
    public final List<String[]> reports = new ArrayList<>();

    public ServerState() {
        categories.put("1", "毛绒公仔");
        categories.put("2", "潮玩手办");
        categories.put("3", "惊喜玩法");
        Doll bear = doll("1001", "小熊公仔", "1", 20, 30, 0);
        Doll bunny = doll("1002", "兔子抱枕", "1", 30, 40, 0);
        Doll ichiban = doll("1003", "一番赏·星空", "2", 50, 0, 14);
        Doll chip = doll("1004", "碎片小猫", "1", 10, 20, 7);
        Doll flip = doll("1005", "翻牌盲盒", "3", 30, 30, 8);
        Doll bag = doll("1006", "福袋公仔", "3", 20, 25, 9);
        Doll guaka = doll("1007", "刮卡赏", "3", 40, 0, 99);
        doll("1008", "截图判定手办", "2", 60, 80, 11);
        bear.swapUp = true;
        for (String[] s : new String[][]{{"1101", "粉色兔子"}, {"1102", "白色兔子"}, {"1103", "灰色兔子"}}) {
            Doll style = new Doll(s[0], s[1], "1", 30, 40, 0);
            style.icon = img("doll" + s[0]);
            style.stock = 5;
            bunny.styles.add(style);
            dolls.put(style.dollId, style);
        }
        int n = 0;
        for (Doll d : new ArrayList<>(dolls.values())) {
            if (d.dollId.startsWith("10")) {
                rooms.add(new Room(String.valueOf(101 + n), String.valueOf(5101 + n), d));
                n++;
            }
        }
        rooms.add(new Room(String.valueOf(101 + n), String.valueOf(5101 + n), bear));
        pools.put(ichiban.dollId, new ArrayList<>(List.of(
                new Prize("A赏", prizeDoll("2001", "星空大熊"), 1), new Prize("B赏", prizeDoll("2002", "星空抱枕"), 3),
                new Prize("C赏", prizeDoll("2003", "星空挂件"), 10), new Prize("D赏", prizeDoll("2004", "星空贴纸"), 20))));
        pools.put(flip.dollId, new ArrayList<>(List.of(
                new Prize("S", prizeDoll("2011", "隐藏款公仔"), 1), new Prize("A", prizeDoll("2012", "大号公仔"), 3),
                new Prize("B", prizeDoll("2013", "中号公仔"), 8))));
        pools.put(bag.dollId, new ArrayList<>(List.of(
                new Prize("一等袋", prizeDoll("2021", "豪华福袋公仔"), 5), new Prize("二等袋", prizeDoll("2022", "福袋挂件"), 30),
                new Prize("三等袋", prizeDoll("2023", "福袋贴纸"), 100))));
        pools.put(guaka.dollId, new ArrayList<>(List.of(
                new Prize("头奖", prizeDoll("2031", "刮卡大奖手办"), 2), new Prize("二奖", prizeDoll("2032", "刮卡公仔"), 10),
                new Prize("三奖", prizeDoll("2033", "刮卡钥匙扣"), 40))));
        dealFlipBoard(flip.dollId);
        coinGoods.add(new Goods("c6", "60U币", "6", 60, 0));
        coinGoods.add(new Goods("c30", "300U币", "30", 300, 30));
        coinGoods.add(new Goods("c98", "980U币", "98", 980, 150));
        coinGoods.add(new Goods("c198", "1980U币", "198", 1980, 400));
        holdGoods.add(new Goods("h1", "霸机60秒", "3", 60, 0));
        holdGoods.add(new Goods("h2", "霸机180秒", "8", 180, 0));
    }

    /** An address of a placeholder picture this server draws (see GameServer). */
    static String img(String name) {
        return "img/" + name + ".png";
    }

    private Doll doll(String id, String name, String type, int price, int score, int catchType) {
        Doll d = new Doll(id, name, type, price, score, catchType);
        d.icon = img("doll" + id);
        dolls.put(id, d);
        return d;
    }

    private Doll prizeDoll(String id, String name) {
        return doll(id, name, "0", 0, 50, 0);
    }

    /** Lays out the flip board again: one box per prize left, in random order. */
    public void dealFlipBoard(String dollId) {
        List<FlipBox> boxes = new ArrayList<>();
        List<Prize> bag = new ArrayList<>();
        for (Prize p : pools.get(dollId)) {
            for (int i = 0; i < p.left; i++) {
                bag.add(p);
            }
        }
        java.util.Collections.shuffle(bag, random);
        for (int i = 0; i < bag.size(); i++) {
            boxes.add(new FlipBox(i + 1, bag.get(i)));
        }
        flipBoards.put(dollId, boxes);
    }

    public void seed(long seed) {
        random.setSeed(seed);
    }

    public String newId() {
        return String.valueOf(ids.incrementAndGet());
    }

    public User userBySession(String sessionId) {
        return sessionId == null ? null : usersBySession.get(sessionId);
    }

    public User userById(String userId) {
        return userId == null ? null : usersById.get(userId);
    }

    public User userByToken(String token) {
        return token == null ? null : usersById.values().stream().filter(u -> token.equals(u.token)).findFirst().orElse(null);
    }

    public User userByInviteCode(String code) {
        return code == null ? null : usersById.values().stream().filter(u -> code.equalsIgnoreCase(u.inviteCode)).findFirst().orElse(null);
    }

    public List<User> users() {
        return new ArrayList<>(usersById.values());
    }

    public Room room(String roomId) {
        return rooms.stream().filter(r -> r.roomId.equals(roomId)).findFirst().orElse(null);
    }

    public Room roomOfMachine(String machineId) {
        return rooms.stream().filter(r -> r.machineId.equals(machineId)).findFirst().orElse(null);
    }

    public Room roomOfDoll(String dollId) {
        return rooms.stream().filter(r -> r.doll.dollId.equals(dollId)).findFirst().orElse(null);
    }

    /** Makes and keeps a login code for the phone; the stand-in sends no SMS, a test reads it here. */
    public String newSmsCode(String phone) {
        String code = String.format("%04d", codes.nextInt(10000));
        smsCodes.put(phone, code);
        return code;
    }

    public String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** Checks and spends the phone's code. */
    public boolean useSmsCode(String phone, String code) {
        return phone != null && code != null && smsCodes.remove(phone, code);
    }

    /** The user who logs in with this phone or third-party id, made on first login; a new session each time. */
    public synchronized User login(String key, String nick) {
        User user = usersById.values().stream().filter(u -> key.equals(u.phone) || key.equals(u.thirdId)).findFirst().orElse(null);
        if (user == null) {
            user = new User(String.valueOf(userIds.incrementAndGet()));
            if (key.matches("1\\d{10}")) {
                user.phone = key;
            } else {
                user.thirdId = key;
            }
            user.nick = nick == null || nick.isEmpty() ? "玩家" + user.userId : nick;
            user.avatar = img("avatar" + (usersById.size() % 4 + 1));
            user.coins = welcomeCoins;
            long week = System.currentTimeMillis() + 7 * 86400000L;
            user.coupons.add(new Coupon(ids.incrementAndGet(), "discount", "充值满30减5", 30, 5, week));
            user.coupons.add(new Coupon(ids.incrementAndGet(), "charge", "充值送50U币", 6, 50, week));
            user.coupons.add(new Coupon(ids.incrementAndGet(), "express", "包邮券", 0, 0, week));
            user.coupons.add(new Coupon(ids.incrementAndGet(), "equity", "权益卡", 0, 0, week));
            usersById.put(user.userId, user);
        }
        return renewSession(user);
    }

    public synchronized User renewSession(User user) {
        if (user.sessionId != null) {
            usersBySession.remove(user.sessionId);
        }
        user.sessionId = UUID.randomUUID().toString().replace("-", "");
        usersBySession.put(user.sessionId, user);
        return user;
    }

    public void logout(User user) {
        if (user != null && user.sessionId != null) {
            usersBySession.remove(user.sessionId);
            user.sessionId = null;
        }
    }

    /** Closes the account: its session ends and the user is forgotten. */
    public void unregister(User user) {
        logout(user);
        usersById.remove(user.userId);
    }

    public void bill(User user, String title, int change) {
        user.bills.add(0, new String[]{(change >= 0 ? "+" : "") + change, title, String.valueOf(System.currentTimeMillis())});
    }

    /** Picks an entry with chance proportional to its weight; null when all weights are 0. */
    public <T> T pick(List<T> items, ToIntFunction<T> weight) {
        int total = items.stream().mapToInt(weight).sum();
        if (total <= 0) {
            return null;
        }
        int at = random.nextInt(total);
        for (T t : items) {
            at -= weight.applyAsInt(t);
            if (at < 0) {
                return t;
            }
        }
        return null;
    }

    public Won addWon(User user, Doll doll, Doll machine, int status) {
        Won won = new Won(newId(), doll, machine, status);
        user.dolls.add(0, won);
        return won;
    }

    public Won won(User user, String orderId) {
        return orderId == null ? null : user.dolls.stream().filter(w -> w.orderId.equals(orderId)).findFirst().orElse(null);
    }

    /**
     * Starts a round for the user on the room's machine (the IM stand-in calls this on its
     * gameStart stanza): the price is taken from the user's coins. Null when the machine is
     * someone else's or the coins are short.
     */
    public synchronized Game startGame(User user, Room room) {
        if (room.player != null && room.player != user || user.coins < room.doll.price) {
            return null;
        }
        Game running = user.playing();
        if (running != null) {
            finishGame(running);
        }
        room.player = user;
        room.queue.remove(user);
        user.coins -= room.doll.price;
        bill(user, "游戏消耗-" + room.doll.name, -room.doll.price);
        Game game = new Game(newId(), user, room);
        games.put(game.flow, game);
        user.games.add(0, game);
        return game;
    }

    /**
     * Ends a running round: the random decides catch or miss, and a catch puts into the
     * backpack what the machine's kind gives (the doll, a lottery to open, a card to flip, a
     * lucky-bag prize, a scratch prize pending, chips, or a style to pick).
     */
    public synchronized Game finishGame(Game game) {
        if (game.result >= 0) {
            return game;
        }
        Doll d = game.room.doll;
        boolean certain = missesInRow(game.user, d) >= guaranteeAfter - 1;
        game.result = certain || random.nextDouble() < catchRate ? 1 : 0;
        if (game.room.holdUntil < System.currentTimeMillis()) {
            game.room.player = null;
        }
        if (game.result == 0) {
            return game;
        }
        User u = game.user;
        switch (d.catchType) {
            case 6:
            case 14:
                game.won = addWon(u, d, d, -2);
                break;
            case 8:
                game.won = addWon(u, d, d, -4);
                break;
            case 99:
                game.won = addWon(u, d, d, -5);
                break;
            case 9: {
                Prize p = pick(pools.get(d.dollId), x -> x.left);
                if (p != null) {
                    p.left--;
                    draws.add(0, new Draw(u, p, d.dollId));
                    game.won = addWon(u, p.doll, d, 0);
                }
                break;
            }
            case 7:
                u.chips.computeIfAbsent(d.dollId, k -> new ArrayList<>()).add(System.currentTimeMillis());
                break;
            default:
                game.won = addWon(u, d, d, d.styles.isEmpty() ? 0 : -1);
        }
        u.highlights.add(0, new Highlight(newId(), game));
        return game;
    }

    /** The user's latest finished rounds on the doll that missed, counted back to the last catch. */
    public int missesInRow(User user, Doll doll) {
        int n = 0;
        for (Game g : user.games) {
            if (g.room.doll == doll && g.result == 1) {
                break;
            }
            if (g.room.doll == doll && g.result == 0) {
                n++;
            }
        }
        return n;
    }

    /** Draws the 一番赏 prize for a lottery waiting in the backpack. Null when the pool is empty. */
    public synchronized Prize openLottery(User user, Won ticket) {
        Prize p = pick(pools.get(ticket.machine.dollId), x -> x.left);
        if (p == null) {
            return null;
        }
        p.left--;
        ticket.doll = p.doll;
        ticket.status = 0;
        ticket.lotteryLevel = p.level;
        draws.add(0, new Draw(user, p, ticket.machine.dollId));
        return p;
    }

    /** Opens a box of the flip board (a random closed one when boxId is 0). Null when none is left. */
    public synchronized FlipBox flip(User user, Won card, int boxId) {
        List<FlipBox> board = flipBoards.get(card.machine.dollId);
        List<FlipBox> closed = board.stream().filter(b -> b.openedBy == null).toList();
        if (closed.isEmpty()) {
            return null;
        }
        FlipBox box = closed.stream().filter(b -> b.boxId == boxId).findFirst()
                .orElse(closed.get(random.nextInt(closed.size())));
        box.openedBy = user;
        box.openTime = System.currentTimeMillis();
        box.prize.left--;
        card.doll = box.prize.doll;
        card.status = 0;
        card.lotteryLevel = box.prize.level;
        Draw draw = new Draw(user, box.prize, card.machine.dollId);
        draw.boxId = box.boxId;
        draws.add(0, draw);
        return box;
    }

    /** Settles a scratch-card prize pending in the backpack: the random picks its prize. */
    public synchronized Prize settleScratch(User user, Won pending) {
        Prize p = pick(pools.get(pending.machine.dollId), x -> x.left);
        if (p == null) {
            return null;
        }
        p.left--;
        pending.doll = p.doll;
        pending.status = 0;
        pending.lotteryLevel = p.level;
        draws.add(0, new Draw(user, p, pending.machine.dollId));
        return p;
    }

    /** The goods of that id in the list (the limited offer counts as a coin pack). */
    public Goods goods(List<Goods> list, String productId) {
        if (list == coinGoods && offer.productId.equals(productId)) {
            return offer;
        }
        return list.stream().filter(g -> g.productId.equals(productId)).findFirst().orElse(null);
    }

    public PayOrder newPayOrder(User user, int productType, String productId, Map<String, String> request) {
        PayOrder order = new PayOrder("P" + newId(), user, productType, productId, request);
        payOrders.put(order.orderId, order);
        return order;
    }

    /**
     * Marks a payment done, as the payment provider's notice would: only tests call this. Coin
     * packs add their coins; a hold-machine purchase holds the machine; postage sends the dolls.
     */
    public synchronized boolean markPaid(String orderId) {
        PayOrder order = payOrders.get(orderId);
        if (order == null || order.paid) {
            return false;
        }
        order.paid = true;
        User u = order.user;
        Goods coin = goods(coinGoods, order.productId);
        Goods hold = goods(holdGoods, order.productId);
        int extra = 0;
        for (Coupon coupon : coupons(u, order.request)) {
            extra += coupon.type.equals("charge") ? coupon.award : 0;
            if (coupon.status == 4) {
                coupon.status = 1;
            }
        }
        if (coin != null) {
            u.coins += coin.amount + coin.award + extra;
            bill(u, "充值" + coin.title, coin.amount + coin.award + extra);
        } else if (hold != null) {
            // A hold-machine purchase is a top-up made while the machine is held: its coins, and the hold goes on.
            u.coins += hold.amount + hold.award;
            bill(u, "充值" + hold.title, hold.amount + hold.award);
            Room room = roomOfMachine(order.request.get("machineId"));
            if (room != null) {
                room.player = u;
                room.holdUntil = Math.max(room.holdUntil, System.currentTimeMillis()) + hold.amount * 1000L;
            }
        } else if (order.productType == 2) {
            ship(u, order.request);
        }
        return true;
    }

    /** Makes the shipping order for the dolls (by catchId, comma separated) to the address. */
    public synchronized Shipment ship(User user, Map<String, String> request) {
        Shipment s = new Shipment(newId());
        String ids = String.join(",", request.getOrDefault("orderIdList", ""), request.getOrDefault("activityOrderIdList", ""));
        for (String id : ids.split(",")) {
            Won w = won(user, id.trim());
            if (w != null && w.status == -1) {
                // A doll waiting for its pick ships as picked; left to chance, as a style in stock.
                List<Doll> inStock = w.machine.styles.stream().filter(x -> x.stock > 0).toList();
                w.doll = w.machine.styles.stream().filter(x -> x.dollId.equals(w.chooseId)).findFirst()
                        .orElseGet(() -> inStock.isEmpty() ? w.doll : inStock.get(random.nextInt(inStock.size())));
                w.doll.stock--;
                w.status = 0;
            }
            if (w != null && w.status == 0) {
                w.status = 1;
                w.shipment = s;
                s.dolls.add(w);
            }
        }
        s.address = address(user, request.get("addressId"));
        s.postage = request.getOrDefault("postage", "0");
        user.shipments.add(0, s);
        return s;
    }

    /** The coupons a charge order's request names: the extra-coin one and the money-off one. */
    public List<Coupon> coupons(User user, Map<String, String> request) {
        return Stream.of(request.get("couponRecordId"), request.get("discountCouponRecId")).map(id -> coupon(user, id))
                .filter(Objects::nonNull).toList();
    }

    public Coupon coupon(User user, String id) {
        return id == null ? null : user.coupons.stream().filter(c -> String.valueOf(c.id).equals(id)).findFirst().orElse(null);
    }

    public Address address(User user, String addressId) {
        return user.addresses.stream().filter(a -> String.valueOf(a.addressId).equals(addressId)).findFirst()
                .orElse(user.addresses.stream().filter(a -> a.defaultSelection).findFirst()
                        .orElse(user.addresses.isEmpty() ? null : user.addresses.get(0)));
    }

    /** Moves a shipping order on (sent, then done), as the warehouse would; for tests. */
    public synchronized void advanceShipment(User user, String submitId) {
        for (Shipment s : user.shipments) {
            if (s.submitId.equals(submitId) && s.status < 2) {
                s.status++;
                if (s.status == 1) {
                    s.sendId = "SF" + s.submitId;
                    s.sendTime = System.currentTimeMillis();
                }
                s.dolls.forEach(w -> w.status = s.status + 1);
            }
        }
    }

    public static List<String> words(String csv) {
        return csv == null || csv.isEmpty() ? List.of() : Arrays.asList(csv.split(","));
    }
}
