/*
 * Part of the stand-in for the IM server, not the real one. The app's IM link (IMClient with its
 * IMReceiverHandler: newline-framed XML stanzas over Netty) is served here on 127.0.0.1, sharing
 * its state with the game-server stand-in (GameServer, ServerState). It opens the stream of a valid
 * session, answers pings, starts a round on a free machine (the price taken from the user's
 * coins), ends it when the claw drops or the time runs out (ServerState's seedable random decides
 * catch or miss), sends the result and calls the head of the machine's queue; a test may push a
 * system message or a conflict to a user. The iq namespaces are the ones the app maps in
 * src/main/assets/xmpp_mapping.xml.
 */
package standin;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.handler.codec.DelimiterBasedFrameDecoder;
import io.netty.handler.codec.Delimiters;
import io.netty.handler.codec.string.StringDecoder;
import io.netty.handler.codec.string.StringEncoder;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.ServerState.Game;
import standin.ServerState.Room;
import standin.ServerState.User;

public final class ImServer {

    public static final String GAME_START = "jabber:iq:doll:gameStart";
    public static final String OPERATE = "jabber:iq:doll:operatDoll";
    public static final String GAME_RESULT = "jabber:iq:doll:gameResult";
    public static final String START_NOTICE = "jabber:iq:doll:startNotice";
    public static final String GAME_STATUS = "jabber:iq:doll:gameStatus";
    public static final String ROOM_RESERVE = "jabber:iq:doll:roomReserve";
    public static final String NEXT_DOLL_CHANGE = "jabber:iq:doll:nextDollChange";
    static final String CHANNEL = "jabber:connect:channel";
    static final String CONFLICT = "jabber:iq:accountConflict";
    static final String PING = "urn:xmpp:ping";

    private static final Pattern XMLNS = Pattern.compile("xmlns=\"([^\"]*)\"");

    /** A round the claw never dropped in ends by itself this long after its start (the app counts 30 s). */
    public volatile long roundMillis = 35_000;
    /** From the claw's drop (Catch) to the result. */
    public volatile long clawMillis = 2_000;
    /** How long a free machine waits for the head of its queue to start. */
    public volatile long reserveMillis = 10_000;
    /** How long a player who missed with too few coins for another round holds the machine (霸机) to top up. */
    public volatile long holdMillis = 60_000;
    /** How long the machine waits for a player who said a confirmed round missed (scrapeEnd) to go on catching. */
    public volatile long continueMillis = 10_000;
    /** Ids of the system messages the app has acknowledged. */
    public final Set<String> acked = ConcurrentHashMap.newKeySet();

    private final ServerState state;
    private final Map<String, Conn> online = new ConcurrentHashMap<>();
    /** System messages for users not connected, sent when they open their stream. */
    private final Map<String, List<String>> pending = new ConcurrentHashMap<>();
    /** The head of a queue a free machine waits for, until the time given. */
    private final Map<Room, Call> called = new ConcurrentHashMap<>();
    /** Rounds whose claw dropped on a machine where the player confirms the catch (lightEyeType 1). */
    private final Set<Game> confirming = ConcurrentHashMap.newKeySet();
    private final AtomicInteger channelIds = new AtomicInteger();
    private final NioEventLoopGroup group = new NioEventLoopGroup(1);
    private Channel listener;

    private record Call(User user, long until) {
    }

    private ImServer(ServerState state) {
        this.state = state;
    }

    /** Starts listening on 127.0.0.1 and tells the game server's dispatcher the port. */
    public static ImServer start(GameServer server) throws InterruptedException {
        ImServer im = new ImServer(server.state);
        im.listener = new ServerBootstrap().group(im.group).channel(NioServerSocketChannel.class)
                .childOption(ChannelOption.TCP_NODELAY, true)
                .childHandler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel ch) {
                        ch.pipeline().addLast(new DelimiterBasedFrameDecoder(10240, Delimiters.lineDelimiter()),
                                new StringDecoder(StandardCharsets.UTF_8), new StringEncoder(StandardCharsets.UTF_8), im.new Conn());
                    }
                })
                .bind("127.0.0.1", 0).sync().channel();
        server.imPort = im.port();
        return im;
    }

    public int port() {
        return ((InetSocketAddress) listener.localAddress()).getPort();
    }

    public void stop() {
        listener.close();
        group.shutdownGracefully(0, 1, TimeUnit.SECONDS);
    }

    public boolean isOnline(String userId) {
        return online.containsKey(userId);
    }

    /**
     * Sends the user a system message (type: "notification", "activity" or "logisticsOrder"), now
     * or when the user next connects. Returns its id; the app's acknowledgement lands in acked.
     */
    public String pushSystemMessage(String userId, String type, String subject, String body) {
        String id = "m" + state.newId();
        String frame = "<message type=\"system\" id=\"" + id + "\" from=\"system@mk\" to=\"" + esc(userId) + "@mk\" at=\""
                + System.currentTimeMillis() / 1000 + "\" systemMessageType=\"" + esc(type) + "\">"
                + el("subject", subject) + el("body", body) + "</message>";
        if (!sendTo(userId, frame)) {
            pending.computeIfAbsent(userId, k -> new ArrayList<>()).add(frame);
        }
        return id;
    }

    /** Tells the user's connection that the account was logged in elsewhere; false when not connected. */
    public boolean pushConflict(String userId) {
        Conn c = online.remove(userId);
        if (c == null) {
            return false;
        }
        c.user = null;
        send(c, conflict(userId));
        return true;
    }

    /** One connection: the channel iq on connect, then frames go to receive. */
    private final class Conn extends SimpleChannelInboundHandler<String> {
        volatile Channel ch;
        volatile String channelId;
        volatile User user;
        volatile String sid;

        @Override
        public void channelActive(ChannelHandlerContext ctx) {
            ch = ctx.channel();
            channelId = "ch" + channelIds.incrementAndGet();
            send(this, "<iq type=\"set\" id=\"" + channelId + "\" from=\"mk\" to=\"" + channelId + "@mk\"><query xmlns=\""
                    + CHANNEL + "\"><channelId>" + channelId + "</channelId></query></iq>");
        }

        @Override
        public void channelInactive(ChannelHandlerContext ctx) {
            User u = user;
            if (u != null) {
                online.remove(u.userId, this);
            }
        }

        @Override
        protected void channelRead0(ChannelHandlerContext ctx, String frame) {
            receive(this, frame.trim());
        }

        @Override
        public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
            ctx.close();
        }
    }

    private void receive(Conn c, String frame) {
        if (frame.contains(PING)) {
            if ("set".equals(attr(frame, "type"))) {
                send(c, "<iq from=\"" + attr(frame, "to") + "\" to=\"" + attr(frame, "from") + "\" id=\"" + attr(frame, "id")
                        + "\" type=\"result\"><ping xmlns=\"" + PING + "\"/></iq>");
            }
        } else if (frame.startsWith("<stream:stream")) {
            open(c, attr(frame, "sessionId"));
        } else if (c.user == null) {
            return; // nothing else is taken before the stream is open
        } else if (frame.startsWith("<iq")) {
            String xmlns = xmlns(frame);
            synchronized (state) {
                if (GAME_START.equals(xmlns)) {
                    gameStart(c, frame);
                } else if (OPERATE.equals(xmlns)) {
                    operate(c, frame);
                }
            }
        } else if (frame.startsWith("<message")) {
            String type = attr(frame, "type");
            if ("result".equals(type)) {
                acked.add(attr(frame, "id"));
            } else if ("groupchat".equals(type)) {
                synchronized (state) {
                    Room room = state.room(attr(frame, "roomid"));
                    if (room != null) {
                        people(room, null).stream().filter(u -> u != c.user).forEach(u -> sendTo(u.userId, frame));
                    }
                }
            }
        }
    }

    /** Opens the stream of a valid session; an older connection of the user gets a conflict. */
    private void open(Conn c, String sid) {
        User u = state.userBySession(sid);
        if (u == null) {
            send(c, "<stream:error><text>sessionId is invalid</text></stream:error>");
            return;
        }
        c.user = u;
        c.sid = sid;
        Conn old = online.put(u.userId, c);
        if (old != null && old != c) {
            old.user = null;
            if (sid.equals(old.sid)) {
                old.ch.close(); // the same app back on a new connection
            } else {
                send(old, conflict(u.userId));
            }
        }
        send(c, "<stream:stream from=\"mk\" id=\"" + c.channelId
                + "\" xmlns=\"jabber:client\" xmlns:stream=\"http://etherx.jabber.org/streams\"/>");
        List<String> waiting = pending.remove(u.userId);
        if (waiting != null) {
            waiting.forEach(f -> send(c, f));
        }
    }

    private void gameStart(Conn c, String frame) {
        User u = c.user;
        Room room = state.room(attr(frame, "roomid"));
        if (room == null) {
            startError(c, u, frame, "1317", "房间已下架");
            return;
        }
        Game running = u.playing();
        if (running != null && running.room == room) {
            startAnswer(c, attr(frame, "id"), running); // the app sends its start again until answered
            return;
        }
        Call call = called.get(room);
        boolean waitsForOther = call != null && call.user != u && call.until > System.currentTimeMillis();
        if (room.player != null && room.player != u || waitsForOther) {
            startError(c, u, frame, "1301", "机器正在游戏中，请排队等候");
            return;
        }
        if (u.coins < room.doll.price) {
            startError(c, u, frame, "506", "余额不足，请充值");
            return;
        }
        Game g = state.startGame(u, room);
        called.remove(room);
        if (u.reserved == room) {
            u.reserved = null;
        }
        startAnswer(c, attr(frame, "id"), g);
        String notice = iq(room, null, START_NOTICE, "<gamingUser userid=\"" + u.userId + "\" nick=\"" + esc(u.nick) + "\" avatar=\""
                + esc(state.url(u.avatar)) + "\" pendant=\"\" vipLevel=\"0\"/>");
        people(room, u).forEach(x -> sendTo(x.userId, notice));
        group.schedule(() -> end(g), roundMillis, TimeUnit.MILLISECONDS);
    }

    private void startAnswer(Conn c, String id, Game g) {
        Room r = g.room;
        send(c, "<iq id=\"" + esc(id) + "\" type=\"result\" from=\"" + r.machineId + "@doll\" to=\"" + g.user.userId + "@mk\" roomid=\""
                + r.roomId + "\" dollId=\"" + r.doll.dollId + "\"><query xmlns=\"" + GAME_START + "\">" + el("req", "StartNew")
                + el("flow", g.flow) + el("dollPrice", r.doll.price) + el("dollName", r.doll.name) + el("amount", g.user.coins)
                + el("leftTime", 30) + guarantee(g.user, r, state.missesInRow(g.user, r.doll) >= state.guaranteeAfter - 1 ? 1 : 0) + "</query></iq>");
    }

    /** A refused start: the app reads the error's code (506 coins short, 1317 room gone, others shown as a toast). */
    private void startError(Conn c, User u, String frame, String code, String msg) {
        send(c, "<iq id=\"" + esc(attr(frame, "id")) + "\" type=\"error\" from=\"" + esc(attr(frame, "to")) + "\" to=\""
                + u.userId + "@mk\" roomid=\"" + esc(attr(frame, "roomid")) + "\" dollId=\"" + esc(attr(frame, "dollId"))
                + "\"><query xmlns=\"" + GAME_START + "\">" + el("req", "StartNew") + "</query><error code=\"" + code + "\" msg=\""
                + esc(msg) + "\"/></iq>");
    }

    /**
     * A move, the claw's drop (Catch) or a scratch card's end: echoed; Catch ends the round after the drop, except where
     * the player confirms the catch: there the round waits, and scrapeEnd (the player saw no catch) ends it as a miss.
     */
    private void operate(Conn c, String frame) {
        String req = text(frame, "req");
        String flow = text(frame, "flow");
        Game g = flow == null ? null : state.games.get(flow);
        boolean own = g != null && g.user == c.user;
        send(c, "<iq id=\"" + esc(attr(frame, "id")) + "\" type=\"" + (own ? "result" : "error") + "\" from=\"" + esc(attr(frame, "to"))
                + "\" to=\"" + esc(attr(frame, "from")) + "\" roomid=\"" + esc(attr(frame, "roomid")) + "\"><query xmlns=\"" + OPERATE
                + "\">" + el("req", req) + el("flow", flow) + "</query></iq>");
        if (own && "Catch".equals(req) && g.result < 0) {
            if (g.room.lightEyeType == 1 && g.room.doll.catchType == 99) {
                confirming.add(g);
            } else {
                group.schedule(() -> end(g), clawMillis, TimeUnit.MILLISECONDS);
            }
        } else if (own && "scrapeEnd".equals(req) && confirming.remove(g) && g.result < 0) {
            missed(g);
        }
    }

    /** The player saw no catch: the round is a miss, and the machine waits continueMillis for the player's next round. */
    private void missed(Game g) {
        Room r = g.room;
        g.result = 0;
        r.player = g.user;
        r.holdUntil = System.currentTimeMillis() + continueMillis;
        group.schedule(() -> release(r, g.user), continueMillis, TimeUnit.MILLISECONDS);
    }

    /** Ends a running round: the result goes to the player and the room; a freed machine calls its queue. */
    private void end(Game g) {
        synchronized (state) {
            if (g.result >= 0) {
                return;
            }
            confirming.remove(g);
            Room r = g.room;
            User u = g.user;
            boolean certain = state.missesInRow(u, r.doll) >= state.guaranteeAfter - 1;
            state.finishGame(g);
            boolean caught = g.result == 1;
            // A miss that leaves too few coins for another round: the machine is held for the player to top up (code 546).
            boolean hold = !caught && u.coins < r.doll.price;
            if (hold) {
                r.player = u;
                r.holdUntil = System.currentTimeMillis() + holdMillis;
                group.schedule(() -> release(r, u), holdMillis, TimeUnit.MILLISECONDS);
            }
            boolean first = caught && state.games.values().stream().noneMatch(x -> x != g && x.room == r && x.result == 1);
            // A lucky bag's catch names the prize drawn from the bag and its level (goodsLevel).
            List<ServerState.Prize> bags = r.doll.catchType == 9 && g.won != null ? state.pools.get(r.doll.dollId) : List.of();
            ServerState.Prize bag = bags.stream().filter(p -> p.doll == g.won.doll).findFirst().orElse(null);
            ServerState.Doll shown = bag == null ? r.doll : bag.doll;
            String level = bag == null ? "" : "<goodsLevel level=\"" + (bags.indexOf(bag) + 1) + "\" name=\"" + esc(bag.level) + "\" icon=\""
                    + esc(state.url(ServerState.img("bag" + (bags.indexOf(bag) + 1)))) + "\" cartoon=\"" + (bags.indexOf(bag) == 0 ? 1 : 0) + "\"/>";
            String hit = "<hit userid=\"" + u.userId + "\" roomid=\"" + r.roomId + "\" ret=\"" + caught + "\" dollId=\"" + r.doll.dollId
                    + "\" dollname=\"" + esc(shown.name) + "\" dollicon=\"" + esc(state.url(shown.icon)) + "\" catchId=\""
                    + (g.won == null ? "" : g.won.orderId) + "\" catchType=\"" + (caught ? 1 : -1) + "\" dollScore=\"" + shown.score
                    + "\" resultCode=\"" + (hold ? 546 : 0) + "\" closeCode=\"0\" freeTrial=\"0\" roomFirstCaught=\"" + (first ? 1 : 0) + "\" nick=\""
                    + esc(u.nick) + "\" avatar=\"" + esc(state.url(u.avatar)) + "\">" + level + "</hit>";
            String result = iq(r, u, GAME_RESULT, el("flow", g.flow) + el("leftTime", hold ? holdMillis / 1000 : 0) + hit + el("shareAwardNumber", 0)
                    + el("integral", 0) + guarantee(u, r, caught && certain ? 2 : 0));
            people(r, u).forEach(x -> sendTo(x.userId, result));
            if (r.player == null) {
                moveQueue(r, u);
            }
        }
    }

    /** The machine is free: its queue's head is called (and given up after reserveMillis), the room told. */
    private void moveQueue(Room r, User last) {
        called.remove(r);
        if (!r.queue.isEmpty()) {
            User next = r.queue.remove(0);
            if (next.reserved == r) {
                next.reserved = null;
            }
            Call call = new Call(next, System.currentTimeMillis() + reserveMillis);
            called.put(r, call);
            sendTo(next.userId, iq(r, next, ROOM_RESERVE, el("reserve", true) + el("reserveCount", r.queue.size())));
            // Its turn: req 0 (NextUserIq) with the machine, room and doll it queued for.
            sendTo(next.userId, iq(r, next, NEXT_DOLL_CHANGE, el("req", 0) + el("machineId", r.machineId) + el("roomId", r.roomId)
                    + el("dollPrice", r.doll.price) + el("dollName", r.doll.name)));
            group.schedule(() -> {
                synchronized (state) {
                    if (called.get(r) == call && r.player == null) {
                        moveQueue(r, next);
                    }
                }
            }, reserveMillis, TimeUnit.MILLISECONDS);
        }
        String status = iq(r, null, GAME_STATUS, el("userid", last.userId));
        people(r, null).forEach(x -> sendTo(x.userId, status));
    }

    /** A hold that ran out with no new round: the machine is free again and calls its queue. */
    private void release(Room r, User u) {
        synchronized (state) {
            if (r.player == u && r.holdUntil <= System.currentTimeMillis() && u.playing() == null) {
                r.player = null;
                r.holdUntil = 0;
                moveQueue(r, u);
            }
        }
    }

    /** Everyone in the room: the user given, its player, its audience and its queue. */
    private static Set<User> people(Room r, User with) {
        Set<User> all = new LinkedHashSet<>();
        if (with != null) {
            all.add(with);
        }
        if (r.player != null) {
            all.add(r.player);
        }
        all.addAll(r.audience);
        all.addAll(r.queue);
        return all;
    }

    private String guarantee(User u, Room r, int trading) {
        int misses = state.missesInRow(u, r.doll);
        return "<guaranteeCatch totalTradingValue=\"" + state.guaranteeAfter + "\" currentTradingValue=\"" + misses + "\" leftCatch=\""
                + Math.max(0, state.guaranteeAfter - misses) + "\" tradingCatch=\"" + trading + "\" leftTime=\"0\"/>";
    }

    /** An iq the machine of the room sends (its roomid on the iq), with the query of the namespace. */
    private String iq(Room r, User to, String xmlns, String query) {
        return "<iq type=\"set\" id=\"" + state.newId() + "\" from=\"" + r.machineId + "@doll\" to=\"" + (to == null ? r.roomId + "@room" : to.userId + "@mk")
                + "\" roomid=\"" + r.roomId + "\" dollId=\"" + r.doll.dollId + "\"><query xmlns=\"" + xmlns + "\">" + query + "</query></iq>";
    }

    private static String conflict(String userId) {
        return "<iq type=\"set\" id=\"conflict\" from=\"mk\" to=\"" + esc(userId) + "@mk\"><query xmlns=\"" + CONFLICT + "\"/></iq>";
    }

    private boolean sendTo(String userId, String frame) {
        Conn c = online.get(userId);
        if (c == null) {
            return false;
        }
        send(c, frame);
        return true;
    }

    private static void send(Conn c, String frame) {
        c.ch.writeAndFlush(frame + "\n");
    }

    /** An attribute of the frame's first tag. */
    static String attr(String frame, String name) {
        int end = frame.indexOf('>');
        Matcher m = Pattern.compile("\\s" + name + "=\"([^\"]*)\"").matcher(end < 0 ? frame : frame.substring(0, end));
        return m.find() ? unesc(m.group(1)) : null;
    }

    /** The text of the frame's first element of that name. */
    static String text(String frame, String name) {
        Matcher m = Pattern.compile("<" + name + ">(.*?)</" + name + ">", Pattern.DOTALL).matcher(frame);
        return m.find() ? unesc(m.group(1)) : null;
    }

    static String xmlns(String frame) {
        Matcher m = XMLNS.matcher(frame);
        return m.find() ? m.group(1) : null;
    }

    private static String el(String name, Object value) {
        return value == null ? "" : "<" + name + ">" + esc(String.valueOf(value)) + "</" + name + ">";
    }

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")
                .replace("\n", "&#10;");
    }

    static String unesc(String s) {
        return s.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&apos;", "'").replace("&#10;", "\n")
                .replace("&amp;", "&");
    }
}
