/*
 * Stand-in for the game's server: the endpoints it answers (see GameServer), each built from
 * ServerState and what the app sent. Endpoints land job by job.
 */
package standin;

import com.google.gson.JsonObject;

import standin.GameServer.Reply;

final class ServerRoutes {

    private ServerRoutes() {
    }

    static void register(GameServer server) {
        ServerState state = server.state;

        // Start: the dispatcher hands out this server's own addresses and the IM stand-in's.
        server.route("distributor/api/query", r -> {
            JsonObject info = new JsonObject();
            String self = server.url();
            info.addProperty("java", self);
            info.addProperty("newWebDomain", self);
            info.addProperty("clientActive", self);
            info.addProperty("downloadUrl", self);
            info.addProperty("uploadUrl", self + "upload");
            info.addProperty("logs", self);
            info.addProperty("expressUrl", self);
            info.addProperty("imHost", "127.0.0.1");
            info.addProperty("imPort", server.imPort);
            JsonObject data = new JsonObject();
            data.add("infoMap", info);
            return data;
        });
        server.route("service/ip/ipv6", r -> {
            JsonObject data = new JsonObject();
            data.addProperty("ipv6", "::1");
            return data;
        });
        server.route("client/activateuser/index", r -> Reply.error(200, "ok"));
        server.route("show/home/customizeModule", r -> new JsonObject());

        // Log in by phone: a code is made for the phone (no SMS is sent), then spent by the login.
        server.route("user/sys/sendSmsCode", r -> {
            String phone = r.get("phone");
            if (phone == null || !phone.matches("1\\d{10}")) {
                return Reply.error(-8, "手机号格式不正确");
            }
            state.newSmsCode(phone);
            return "";
        });
        server.route("user/login/phoneLogin", r -> {
            String phone = r.get("phone");
            if (!state.useSmsCode(phone, r.get("verifyCode"))) {
                return Reply.error(-8, "验证码错误");
            }
            return account(state.login(phone, null));
        });
        server.route("user/user/control", r -> r.user == null ? Reply.error(304, "请重新登录") : new JsonObject());
        server.route("user/login/outLogin", r -> {
            state.logout(r.user);
            return new JsonObject();
        });
    }

    /** The account data (bean.account.Data) of a logged-in user. */
    static JsonObject account(ServerState.User user) {
        JsonObject data = new JsonObject();
        data.addProperty("userId", user.userId);
        data.addProperty("phone", user.phone);
        data.addProperty("nick", user.nick);
        data.addProperty("avatar", user.avatar);
        data.addProperty("sessionId", user.sessionId);
        data.addProperty("token", user.sessionId);
        data.addProperty("amount", String.valueOf(user.coins));
        data.addProperty("registerTime", user.registerTime);
        data.addProperty("nowTime", System.currentTimeMillis());
        return data;
    }
}
