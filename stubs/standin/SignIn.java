/*
 * Stand-in for WeChat's and Douyin's sign-in servers (api.weixin.qq.com, open.douyin.com), which
 * can't be had here: the app reaches them on the game-server stand-in through the ukaka.server
 * setting. A test, playing the WeChat or Douyin app, has a one-time code made for a person; the app
 * trades the code for a token and the token for that person's ids, nickname and avatar. An unknown
 * code or token is refused. Not the real servers.
 */
package standin;

import static standin.GameServer.obj;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import standin.GameServer.Reply;

public final class SignIn {

    /** Who signs in: the ids and profile the sign-in server keeps for them. */
    public static final class Person {
        public final String openId = UUID.randomUUID().toString(), unionId = UUID.randomUUID().toString();
        public final String nick, avatar;

        Person(String nick, String avatar) {
            this.nick = nick;
            this.avatar = avatar;
        }
    }

    private final Map<String, Person> codes = new HashMap<>();
    private final Map<String, Person> tokens = new HashMap<>();

    /** The code the WeChat or Douyin app hands the app once the person agreed; good for one token. */
    public synchronized String code(String nick) {
        String code = UUID.randomUUID().toString();
        codes.put(code, new Person(nick, "https://avatar.example/" + code + ".png"));
        return code;
    }

    /** Trades a code for a new token, using the code up; null for an unknown code. */
    private synchronized String trade(String code) {
        Person p = code == null ? null : codes.remove(code);
        if (p == null) {
            return null;
        }
        String token = UUID.randomUUID().toString();
        tokens.put(token, p);
        return token;
    }

    private synchronized Person holder(String token) {
        return token == null ? null : tokens.get(token);
    }

    void register(GameServer server) {
        // WeChat: sns/oauth2/access_token (code -> token, openid), sns/userinfo (token -> profile).
        server.route("sns/oauth2/access_token", r -> {
            String token = trade(r.get("code"));
            Person p = holder(token);
            return Reply.bare(p == null ? obj("errcode", 40029, "errmsg", "invalid code")
                    : obj("access_token", token, "expires_in", 7200, "openid", p.openId, "unionid", p.unionId, "scope", "snsapi_userinfo"));
        });
        server.route("sns/userinfo", r -> {
            Person p = holder(r.get("access_token"));
            return Reply.bare(p == null || !p.openId.equals(r.get("openid")) ? obj("errcode", 40001, "errmsg", "invalid access_token")
                    : obj("openid", p.openId, "unionid", p.unionId, "nickname", p.nick, "sex", 1, "headimgurl", p.avatar,
                    "country", "CN", "province", "", "city", ""));
        });
        // Douyin: oauth/access_token/ (code -> token, open_id), oauth/userinfo/ (token -> profile); the answer is in "data".
        server.route("oauth/access_token/", r -> {
            String token = trade(r.get("code"));
            Person p = holder(token);
            return Reply.bare(obj("message", p == null ? "error" : "success", "data", p == null
                    ? obj("error_code", 10007, "description", "授权码无效")
                    : obj("error_code", 0, "access_token", token, "open_id", p.openId, "expires_in", 86400, "scope", "user_info")));
        });
        server.route("oauth/userinfo/", r -> {
            Person p = holder(r.get("access_token"));
            return Reply.bare(obj("message", p == null ? "error" : "success", "data", p == null
                    ? obj("error_code", 10008, "description", "access_token无效")
                    : obj("error_code", 0, "open_id", p.openId, "union_id", p.unionId, "nickname", p.nick, "avatar", p.avatar)));
        });
    }
}
