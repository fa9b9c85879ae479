/*
 * Stand-in for the game's server: the endpoints of the start and of the account (log in, profile,
 * youth mode, invites, shares, ranking, logs) and the H5 pages, each built from ServerState and
 * what the app sent (see GameServer). The other areas register from here.
 */
package standin;

import static standin.GameServer.arr;
import static standin.GameServer.obj;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;

import standin.GameServer.Reply;
import standin.ServerState.User;

final class ServerRoutes {

    private ServerRoutes() {
    }

    static void register(GameServer server) {
        ServerState s = server.state;
        start(server, s);
        account(server, s);
        social(server, s);
        pages(server);
        RoomRoutes.register(server);
        GameRoutes.register(server);
        PrizeRoutes.register(server);
        ShopRoutes.register(server);
        OrderRoutes.register(server);
        server.signIn.register(server);
    }

    private static void start(GameServer server, ServerState s) {
        // The dispatcher hands out this server's own addresses and the IM stand-in's.
        server.route("distributor/api/query", r -> {
            String self = server.url();
            JsonObject info = obj("java", self, "newWebDomain", self, "clientActive", self, "downloadUrl", self,
                    "uploadUrl", self + "upload", "logs", self, "expressUrl", self, "webWxApiUrl", self,
                    "rtmpDomain", self, "imHost", "127.0.0.1", "imPort", server.imPort);
            // The newest version is the one the app runs (no update offered) unless a test set another.
            JsonObject version = obj("newestVersion", s.newestVersion != null ? s.newestVersion : r.get("version", "1.27.0"), "downloadAddr", self + "download",
                    "verIntro", "", "mustUpdate", 0);
            return obj("infoMap", info, "versionInfo", version);
        });
        server.route("service/ip/ipv6", r -> obj("ip", "::1", "ipv6", true));
        server.route("client/activateuser/index", r -> Reply.error(200, "ok"));
        // No OAID certificate is kept here: the answer is empty, so the app keeps its own.
        server.route("common/oaid_cert", r -> "");
        server.route("show/home/customizeModule", r -> obj("modules",
                arr(List.of("mainBanner", "banner", "dollArea", "conversionAct", "actIcon", "hotDoll"), t -> obj("type", t, "data", null))));
        server.route("user/sys/sensitiveWord", r -> obj("text",
                Base64.getEncoder().encodeToString("傻瓜,笨蛋,骗子".getBytes(StandardCharsets.UTF_8))));
        server.route("log/index", r -> {
            server.state.logReports.add(r.get("user_id") + ":" + r.get("fileid"));
            return Reply.bare(new JsonObject());
        });
        server.route("service/dotStatistics/report", r -> new JsonObject());
        server.route("tracking/syringe/report", r -> new JsonObject());
        // The helpdesk greeting (Tenants/{tenant}/robots/visitor/greetings/app), read as a bare bean.
        server.route("Tenants/*", r -> Reply.bare(obj("createdTime", System.currentTimeMillis(), "greetingId", "1",
                "greetingText", "您好，请问有什么可以帮您？", "greetingTextType", 0, "id", 1,
                "lastUpdatedTime", System.currentTimeMillis(), "tenantId", 1)));
    }

    private static void account(GameServer server, ServerState s) {
        // Log in by phone: a code is made for the phone (no SMS is sent), then spent by the login.
        server.route("user/sys/sendSmsCode", r -> {
            String phone = r.get("phone");
            if (phone == null || !phone.matches("1\\d{10}")) {
                return Reply.error(-8, "手机号格式不正确");
            }
            s.newSmsCode(phone);
            return "";
        });
        server.route("user/login/phoneLogin", r -> {
            String phone = r.get("phone");
            if (!s.useSmsCode(phone, r.get("verifyCode"))) {
                return Reply.error(-8, "验证码错误");
            }
            return Shapes.account(s, s.login(phone, null));
        });
        // Third-party login, and the quiet login that presents the kept token ("sysToken").
        server.route("user/login/thirdLogin", r -> {
            String type = r.get("loginType", "sysToken");
            if (type.equals("sysToken")) {
                User u = s.userByToken(r.get("loginToken"));
                return u == null ? Reply.error(304, "请重新登录") : Shapes.account(s, s.renewSession(u));
            }
            String id = r.get("loginToken", r.get("openId"));
            if (id == null) {
                return Reply.error(-1, "登录失败");
            }
            User u = s.login(type + ":" + id, r.get("nickName"));
            if (r.get("avatar") != null) {
                u.avatar = r.get("avatar");
            }
            return Shapes.account(s, u);
        });
        server.route("user/user/control", r -> Shapes.switchData(s, r.user()));
        server.route("user/login/outLogin", r -> {
            s.logout(r.user());
            return new JsonObject();
        });
        server.route("user/user/logout", r -> {
            s.unregister(r.user());
            return new JsonObject();
        });
        server.route("user/sys/avatars", r -> obj("userIconList",
                arr(List.of(1, 2, 3, 4, 5, 6), i -> s.url(ServerState.img("avatar" + i)))));
        server.route("user/user/update", r -> {
            User u = r.user();
            String value = r.get("value", "");
            if ("nick".equals(r.get("type"))) {
                u.nick = value;
            } else {
                u.avatar = value;
            }
            return value;
        });
        server.route("userController/modifyNick", r -> {
            String nick = r.get("nick", "").trim();
            if (nick.isEmpty()) {
                return Reply.error(-1, "昵称不能为空");
            }
            r.user().nick = nick;
            return Reply.error(200, "ok");
        });
        server.route("user/user/modifyThirdNickAvatar", r -> {
            User u = r.user();
            u.nick = r.get("nickName", u.nick);
            u.avatar = r.get("avatar", u.avatar);
            return new JsonObject();
        });
        server.route("user/user/bindingPhone", r -> {
            String phone = r.get("phone");
            if (!s.useSmsCode(phone, r.get("verifyCode"))) {
                return Reply.error(-8, "验证码错误");
            }
            r.user().phone = phone;
            return new JsonObject();
        });
        server.route("user/user/myPersonalCenter", r -> {
            User u = r.user();
            return obj("amount", String.valueOf(u.coins), "coupon_num", u.coupons.stream().filter(c -> c.status == 0).count(),
                    "noSubmitCatchCount", u.dolls.stream().filter(w -> w.status == 0).count(), "score", u.score,
                    "tomorrowDesc", "明日签到可领" + signCoins(u.signDays % 7 + 1) + "U币", "tomorrowCount", 1,
                    "afterSales", false, "dollOrderStatus", obj(
                            "waitSend", u.shipments.stream().filter(x -> !x.deleted && x.status == 0).count(),
                            "sendIn", u.shipments.stream().filter(x -> !x.deleted && x.status == 1).count(),
                            "reSend", u.shipments.stream().filter(x -> !x.deleted && x.status == 4).count(),
                            "finish", u.shipments.stream().filter(x -> !x.deleted && x.status == 2).count()));
        });
        server.route("user/user/personalCenterMenu", r -> {
            r.user();
            String[][] menu = {{"任务中心", "做任务领U币", "app://taskCenter"}, {"游戏记录", "", "app://gameRecordList"},
                    {"我的钱包", "", "app://myWallet"}, {"收货地址", "", "app://addressPage"}};
            return obj("menu", arr(List.of(menu), m -> obj("pic", s.url(ServerState.img("menu" + m[2].hashCode())),
                    "title", m[0], "subTitle", m[1], "link", m[2])));
        });
        server.route("user/user/fans", r -> obj("url", s.url("view?name=fans"), "title", "加入粉丝群", "wechat", "standin_fans"));
        server.route("charge/userCharge/tomorrowInfo", r -> {
            User u = r.user();
            return obj("list", arr(List.of(1), i -> obj("type", 1, "name", "签到奖励", "count", String.valueOf(signCoins(u.signDays % 7 + 1)),
                    "status", 0, "target", "1")));
        });
        // Youth mode: a password turns it on; the password, or the phone with its code, turns it off.
        server.route("user/user/setLock", r -> {
            String password = r.get("password", "");
            if (!password.matches("\\d{4}")) {
                return Reply.error(-1, "请输入4位数字密码");
            }
            r.user().lockPassword = password;
            return new JsonObject();
        });
        server.route("user/user/shutLock", r -> {
            User u = r.user();
            boolean byPassword = u.lockPassword != null && u.lockPassword.equals(r.get("password"));
            boolean byPhone = r.get("phone") != null && r.get("phone").equals(u.phone) && s.useSmsCode(u.phone, r.get("verifyCode"));
            if (!byPassword && !byPhone) {
                return Reply.error(-1, byPassword || r.get("password") != null ? "密码错误" : "验证码错误");
            }
            u.lockPassword = null;
            return new JsonObject();
        });
    }

    private static void social(GameServer server, ServerState s) {
        // Invites: a code ties the new player to the inviter; both get coins.
        server.route("user/invite/codeAward", r -> {
            User u = r.user();
            User inviter = s.userByInviteCode(r.get("code"));
            if (inviter == null || inviter == u) {
                return Reply.error(-1, "邀请码无效");
            }
            if (u.invitedBy != null) {
                return Reply.error(-1, "您已填写过邀请码");
            }
            u.invitedBy = inviter;
            u.coins += 50;
            inviter.coins += 50;
            s.bill(u, "填写邀请码奖励", 50);
            s.bill(inviter, "邀请好友奖励", 50);
            return obj("businessLogo", s.url(inviter.avatar), "businessName", inviter.nick);
        });
        server.route("user/invite/myInvite", r -> {
            User u = r.user();
            List<User> invited = invitees(s, u);
            return obj("inviteCode", u.inviteCode, "rewardNum", String.valueOf(invited.size() * 50),
                    "success", String.valueOf(invited.size()), "waitSuccess", "0", "isBeInvite", u.invitedBy == null ? 0 : 1,
                    "inviteUsers", arr(invited, x -> invitee(s, x)));
        });
        server.route("user/invite/invited", r -> obj("invited", r.user().invitedBy == null ? 0 : 1));
        server.route("user/invite/inviteList", r -> obj("list",
                arr(GameServer.page(invitees(s, r.user()), r.getInt("pageNo", 1), r.getInt("pageSize", 20)), x -> invitee(s, x))));
        server.route("user/invite/inviteBroadcast", r -> {
            List<String> lines = new ArrayList<>();
            for (User x : s.users()) {
                if (x.invitedBy != null) {
                    lines.add(x.invitedBy.nick + " 邀请了 " + x.nick + "，获得50U币");
                }
            }
            return obj("list", GameServer.page(lines, r.getInt("pageNo", 1), r.getInt("pageSize", 20)));
        });
        // Shares: the first three give coins.
        server.route("activity/share/shareSuccess", r -> share(s, r.user(), true));
        server.route("activity/share/shareAward", r -> share(s, r.user(), false));
        // The ranking of catches among all players.
        server.route("game/rank/catchList", r -> {
            User me = r.user();
            List<User> ranked = new ArrayList<>(s.users());
            ranked.sort(Comparator.comparingLong((User x) -> -catches(x)).thenComparing(x -> x.userId));
            List<JsonObject> rows = new ArrayList<>();
            for (int i = 0; i < ranked.size() && i < 50; i++) {
                rows.add(rankRow(s, ranked.get(i), i + 1));
            }
            LocalDate monday = LocalDate.now().minusDays(LocalDate.now().getDayOfWeek().getValue() - 1);
            long begin = monday.atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
            return obj("list", rows, "userRank", rankRow(s, me, ranked.indexOf(me) + 1), "more", false,
                    "rankAwardDesc", "每周榜单前三名获得奖励", "inviteUrl", s.url("view?name=invite"), "rankChange", null,
                    "rankBeginTime", begin, "rankEndTime", begin + 7 * 86400000L, "showRankAwardDisplay", false,
                    "rankRewardList", new Object[0]);
        });
    }

    private static void pages(GameServer server) {
        // The uploader's token: "ak:sign:policy" as the upload library parses it; the file then goes to this server's root.
        server.route("upload", r -> {
            String policy = "{\"scope\":\"" + r.get("bucket", "") + "\",\"deadline\":" + (System.currentTimeMillis() / 1000 + 3600) + "}";
            String token = "standin:" + server.state.newId() + ":" + Base64.getUrlEncoder().encodeToString(policy.getBytes(StandardCharsets.UTF_8));
            server.state.uploadTokens.put(token, r.get("ext", ""));
            return Reply.bare(obj("token", token));
        });
        // The update's download: this server keeps no build of the app, so the file names the version it stands for.
        server.route("download", r -> Reply.file(("stand-in apk " + server.state.newestVersion).getBytes(StandardCharsets.UTF_8),
                "application/vnd.android.package-archive"));
        for (String path : List.of("view", "live", "view/kf", "protocol/detail", "protocol/makingMoney", "client/play/index")) {
            server.route(path, r -> {
                String name = r.get("name", path);
                if (name.equals("draw_record.html")) {
                    return PrizeRoutes.recordPage(server.state, r);
                }
                return Reply.page("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + name + "</title>"
                        // The invite page's right-top button opens the app's invite-code screen.
                        + (name.startsWith("invite") ? "<meta name=\"right-top\" content=\"填写邀请码\" scheme=\"\">" : "")
                        + "</head><body><h1>"
                        + name + "</h1><p>" + path + "</p></body></html>");
            });
        }
    }

    static int signCoins(int day) {
        return day == 7 ? 50 : 10 + day * 2;
    }

    static long catches(User u) {
        return u.games.stream().filter(g -> g.result == 1).count();
    }

    private static List<User> invitees(ServerState s, User u) {
        return s.users().stream().filter(x -> x.invitedBy == u).toList();
    }

    private static JsonObject invitee(ServerState s, User x) {
        return obj("nick", x.nick, "inviteAward", "50", "icon", s.url(x.avatar), "inviteTime", x.registerTime, "status", 1);
    }

    private static JsonObject rankRow(ServerState s, User u, int rank) {
        return obj("rank", rank, "avatar", s.url(u.avatar), "nickName", u.nick, "score", String.valueOf(catches(u)),
                "userId", u.userId, "hitAward", 0, "hitTitle", "", "inviteUrl", "", "startTime", null, "endTime", null,
                "hasHeadWear", false, "headWearImage", "", "updateTime", System.currentTimeMillis(), "shareType", 0);
    }

    private static JsonObject share(ServerState s, User u, boolean done) {
        boolean award = u.shares < 3;
        if (done) {
            u.shares++;
            if (award) {
                u.coins += 10;
                s.bill(u, "分享奖励", 10);
            }
        }
        return obj("id", String.valueOf(u.shares), "title", award ? "分享成功，获得10U币" : "分享成功", "popPicture", "",
                "coinAmount", award ? 10 : 0, "jumpType", !done && award ? 1 : 0, "hasAward", award,
                "award", award ? arr(List.of(10), c -> obj("awardType", "1", "awardName", "U币", "awardNum", "10", "awardImg", "")) : new Object[0]);
    }
}
