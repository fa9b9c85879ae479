/*
 * Stand-in for the game's server: the JSON shapes of beans that several endpoints hand out,
 * built from ServerState (see GameServer). Field names follow the app's beans, which Gson fills.
 */
package standin;

import static standin.GameServer.obj;

import com.google.gson.JsonObject;

import standin.ServerState.Address;
import standin.ServerState.Doll;
import standin.ServerState.Room;
import standin.ServerState.User;
import standin.ServerState.Won;

final class Shapes {

    private Shapes() {
    }

    /** bean.account.Data of a logged-in user. */
    static JsonObject account(ServerState s, User u) {
        return obj("userId", u.userId, "phone", u.phone, "nick", u.nick, "avatar", s.url(u.avatar),
                "sessionId", u.sessionId, "token", u.token, "amount", String.valueOf(u.coins),
                "registerTime", u.registerTime, "nowTime", System.currentTimeMillis(), "useNewStream", true,
                "pictureConfigInfo", obj("imgs", coinImages(s)), "switchData", switchData(s, u));
    }

    /** Data.SwitchData: the switches of the account. */
    static JsonObject switchData(ServerState s, User u) {
        return obj("discountsPay", false, "discountsDesc", "", "audit", false, "popFoldWechat", 0,
                "firstPopFoldWechat", 0, "wechatRuleUrl", s.url("view?name=wechat_rule"), "payAppId", "",
                "customerService", true, "sensitiveWordVersion", "1", "addressVersion", "1", "wechatPay", 1,
                "youngPop", false, "mchId", "standin", "miniName", "", "zfbType", 0, "defaultSelectedPayType", 1,
                "coinImgVo", coinImages(s), "clawGrabAlias", "抓取", "guaranteedWinAlias", "保夹",
                "guaranteedWinTipText", "累计投币达到保夹值必中", "guaranteedWinRuleDesc", "累计投币达到保夹值必中",
                "needHideNickSwitch", false, "userAppLock", u.lockPassword != null, "consecutiveCount", 0,
                "keepTipNum", 3, "gameRecordShowNum", 100);
    }

    static JsonObject coinImages(ServerState s) {
        return obj("coinImg", s.url(ServerState.img("coin")), "roomCoinImg", s.url(ServerState.img("room_coin")));
    }

    /** MachineBean: a doll on a machine, as the home and search lists show it. */
    static JsonObject machine(ServerState s, Doll d) {
        return obj("dollId", d.dollId, "name", d.name, "icon", s.url(d.icon), "price", d.price, "oldPrice", d.price,
                "catchType", d.catchType, "canSubmit", 1, "needNum", 0, "playTitle", "", "marketingIcon", "",
                "guaranteedDisplayPosition", "", "score", d.score, "tradingNum", 0, "amount", d.price, "isFree", 0,
                "totalTradingValue", 0, "dollMarketingTagList", new Object[0], "preSaleTime", 0);
    }

    /** UserDollsEntity.Dolls: a doll of the backpack (and of a shipping order). */
    static JsonObject won(ServerState s, Won w) {
        Address a = w.shipment == null ? null : w.shipment.address;
        long left = Math.max(0, (w.catchTime + 30 * 86400000L - System.currentTimeMillis()) / 1000);
        return obj("dollId", w.doll.dollId, "name", w.doll.name, "image", s.url(w.doll.icon), "catchId", w.orderId,
                "orderId", w.orderId, "status", w.status, "source", 0, "num", 1, "isFreeDoll", 0,
                "supportSelect", w.machine.styles.isEmpty() ? 0 : 1, "roomAutoSelect", 0, "exchangeButton", 0,
                "specialCategory", 0, "exchangeState", w.status == 0 ? 1 : 0, "score", w.doll.score, "to_score", w.doll.score,
                "goodsType", 0, "stock", w.doll.stock, "totalNum", 1, "canSubmit", w.status == 0 ? 1 : 0,
                "catchTime", w.catchTime / 1000, "leftTime", left, "expireSoonNum", 0, "autoOpenWhenStock", 0, "finished", 0,
                "submitId", w.shipment == null ? null : w.shipment.submitId,
                "sendName", w.shipment == null ? null : w.shipment.sendName,
                "sendId", w.shipment == null ? null : w.shipment.sendId,
                "addrTime", w.shipment == null ? 0 : w.shipment.time / 1000,
                "toname", a == null ? null : a.toName, "phone", a == null ? null : a.phone,
                "addr", a == null ? null : a.addr, "province", a == null ? null : a.province,
                "city", a == null ? null : a.city, "area", a == null ? null : a.area,
                "chooseId", w.chooseId, "chooseName", w.status != -1 ? w.doll.name : w.chooseId == null || !s.dolls.containsKey(w.chooseId) ? null
                        : s.dolls.get(w.chooseId).name, "content", w.lotteryLevel, "boxEnable", true);
    }

    /** bean.address.Address. */
    static JsonObject address(Address a) {
        return obj("addressId", a.addressId, "toName", a.toName, "phone", a.phone, "province", a.province,
                "city", a.city, "area", a.area, "town", a.town, "addr", a.addr, "areaId", a.areaId,
                "defaultSelection", a.defaultSelection, "selected", false, "controlled", "");
    }

    /** FreeRoomInfo / room hand-offs: where a doll can be played. */
    static JsonObject freeRoom(ServerState s, Room r) {
        return obj("roomId", r.roomId, "icon", s.url(r.doll.icon), "dollName", r.doll.name,
                "price", String.valueOf(r.doll.price), "dollId", Integer.parseInt(r.doll.dollId));
    }
}
