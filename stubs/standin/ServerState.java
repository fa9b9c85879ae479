/*
 * Stand-in for the game's server: its state, kept in memory for one run (see GameServer).
 */
package standin;

import java.security.SecureRandom;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class ServerState {

    public static final class User {
        public final String userId;
        public String phone;
        public String nick;
        public String avatar = "";
        public String sessionId;
        public int coins;
        public final long registerTime = System.currentTimeMillis();

        User(String userId) {
            this.userId = userId;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<String, User> usersById = new ConcurrentHashMap<>();
    private final Map<String, User> usersBySession = new ConcurrentHashMap<>();
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    /** Coins a new account starts with. */
    public int welcomeCoins = 100;

    public User userBySession(String sessionId) {
        return sessionId == null ? null : usersBySession.get(sessionId);
    }

    /** Makes and keeps a login code for the phone; the stand-in sends no SMS, a test reads it here. */
    public String newSmsCode(String phone) {
        String code = String.format("%04d", random.nextInt(10000));
        smsCodes.put(phone, code);
        return code;
    }

    public String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** Checks and spends the phone's code. */
    public boolean useSmsCode(String phone, String code) {
        return code != null && smsCodes.remove(phone, code);
    }

    /** The user who logs in with this phone or third-party id, made on first login; a new session each time. */
    public synchronized User login(String key, String nick) {
        User user = usersById.values().stream().filter(u -> key.equals(u.phone)).findFirst().orElse(null);
        if (user == null) {
            user = new User(String.valueOf(10000 + usersById.size() + 1));
            user.phone = key;
            user.nick = nick == null || nick.isEmpty() ? "玩家" + user.userId : nick;
            user.coins = welcomeCoins;
            usersById.put(user.userId, user);
        }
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
}
