/*
 * Declares the client's HTTP API as a Retrofit interface. Each abstract method binds an HTTP verb
 * and a relative path to a typed Call, and the response is decoded into a bean, usually wrapped in
 * BaseEntity. Retrofit generates the implementation when a configured Retrofit instance creates
 * this interface, so the base URL, converters and any shared headers come from that setup rather
 * than from here. A caller invokes a method to build the request, then runs the returned Call once
 * with execute or enqueue. Most endpoints are GET with @Query parameters, and a few POST a map or
 * a prebuilt RequestBody. Several paths are declared twice, differing only in the response type or
 * in which parameters are sent.
 */
package com.dorsavik.ukaka.net;

import com.talrera.bean.NewcomerSignEntity;
import com.talrera.bean.other.FlipCardInfo;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.bean.PayConfigInfo;
import com.dorsavik.ukaka.bean.ActivitySignRewardEntity;
import com.dorsavik.ukaka.bean.AdServiceInfo;
import com.dorsavik.ukaka.bean.AfterSaleBean;
import com.dorsavik.ukaka.bean.Announcement;
import com.dorsavik.ukaka.bean.AppealDetailBean;
import com.dorsavik.ukaka.bean.AppealRecordEntity;
import com.dorsavik.ukaka.bean.BannerWrap;
import com.dorsavik.ukaka.bean.BillsWrap;
import com.dorsavik.ukaka.bean.ChargeWrap;
import com.dorsavik.ukaka.bean.CountDownInfo;
import com.dorsavik.ukaka.bean.CouponEntity;
import com.dorsavik.ukaka.bean.CouponWrap;
import com.dorsavik.ukaka.bean.CustomizeModuleEntity;
import com.dorsavik.ukaka.bean.DollToDollVo;
import com.dorsavik.ukaka.bean.DollTypeWrap;
import com.dorsavik.ukaka.bean.DollWrap;
import com.dorsavik.ukaka.bean.DollsManualPoolEntity;
import com.dorsavik.ukaka.bean.DyGiftBaseInfo;
import com.dorsavik.ukaka.bean.Express;
import com.dorsavik.ukaka.bean.FansGroupInfo;
import com.dorsavik.ukaka.bean.FloatIconBean;
import com.dorsavik.ukaka.bean.FreeRoomInfo;
import com.dorsavik.ukaka.bean.GameDebutInfo;
import com.dorsavik.ukaka.bean.GlobalNoticeData;
import com.dorsavik.ukaka.bean.HighlightEntity;
import com.dorsavik.ukaka.bean.HomeIconInfo;
import com.dorsavik.ukaka.bean.IPV6Info;
import com.dorsavik.ukaka.bean.InvitationEntity;
import com.dorsavik.ukaka.bean.InviteBroadcastWrap;
import com.dorsavik.ukaka.bean.InviteUserCodeData;
import com.dorsavik.ukaka.bean.InviteUserWrap;
import com.dorsavik.ukaka.bean.LoginSignInfo;
import com.dorsavik.ukaka.bean.LogisticWrap;
import com.dorsavik.ukaka.bean.LotteryResultInfo;
import com.dorsavik.ukaka.bean.MachineWrap;
import com.dorsavik.ukaka.bean.MainActInfo;
import com.dorsavik.ukaka.bean.MixDollDetail;
import com.dorsavik.ukaka.bean.MyInfo;
import com.dorsavik.ukaka.bean.MyInfoMenu;
import com.dorsavik.ukaka.bean.NewUserThematic;
import com.dorsavik.ukaka.bean.OrderDetailWrap;
import com.dorsavik.ukaka.bean.OrderListBean;
import com.dorsavik.ukaka.bean.QuickPayInfo;
import com.dorsavik.ukaka.bean.RankEntity;
import com.dorsavik.ukaka.bean.RoomChipInfo;
import com.dorsavik.ukaka.bean.RoomWrap;
import com.dorsavik.ukaka.bean.ScRcordBean;
import com.dorsavik.ukaka.bean.SensitiveInfo;
import com.dorsavik.ukaka.bean.ShangChiBean;
import com.dorsavik.ukaka.bean.ShareSuccessInfo;
import com.dorsavik.ukaka.bean.SignAwardInfo;
import com.dorsavik.ukaka.bean.TaskListInfo;
import com.dorsavik.ukaka.bean.ThematicList;
import com.dorsavik.ukaka.bean.TryOrderInfo;
import com.dorsavik.ukaka.bean.TwelfareInfo;
import com.dorsavik.ukaka.bean.account.Account;
import com.dorsavik.ukaka.bean.account.CoinEntity;
import com.dorsavik.ukaka.bean.account.Data;
import com.dorsavik.ukaka.bean.account.PersonaAvatarInfo;
import com.dorsavik.ukaka.bean.address.Address;
import com.dorsavik.ukaka.bean.address.AddressWrap;
import com.dorsavik.ukaka.bean.address.PayPostageTypeEntity;
import com.dorsavik.ukaka.bean.address.RegionWrap;
import com.dorsavik.ukaka.bean.address.TownEntity;
import com.dorsavik.ukaka.bean.chip.DollChipBagInfo;
import com.dorsavik.ukaka.bean.im.RegisterPackage;
import com.dorsavik.ukaka.bean.invite.InviteInfo;
import com.dorsavik.ukaka.bean.live.AppealEntity;
import com.dorsavik.ukaka.bean.live.AudienceBaseInfo;
import com.dorsavik.ukaka.bean.live.BasicRewardEntity;
import com.dorsavik.ukaka.bean.live.DollsCatchRecordEntity;
import com.dorsavik.ukaka.bean.live.DollsDetailsEntity;
import com.dorsavik.ukaka.bean.live.GameResultHttpInfo;
import com.dorsavik.ukaka.bean.live.GiveUpKeepEntity;
import com.dorsavik.ukaka.bean.live.HoldMachine;
import com.dorsavik.ukaka.bean.live.MachineInfo;
import com.dorsavik.ukaka.bean.live.NextRoomInfo;
import com.dorsavik.ukaka.bean.live.NoviceHoldMachine;
import com.dorsavik.ukaka.bean.live.PlayTypeEntity;
import com.dorsavik.ukaka.bean.live.PlayingGameInfo;
import com.dorsavik.ukaka.bean.live.ReserveInfo;
import com.dorsavik.ukaka.bean.live.YuyueInfo;
import com.dorsavik.ukaka.bean.other.BaseBean;
import com.dorsavik.ukaka.bean.other.ChargeWardInfo;
import com.dorsavik.ukaka.bean.other.Distributor;
import com.dorsavik.ukaka.bean.other.DollChipListInfo;
import com.dorsavik.ukaka.bean.other.DollsExchangeInfo;
import com.dorsavik.ukaka.bean.other.EnterRoomInfo;
import com.dorsavik.ukaka.bean.other.ExchangePlan;
import com.dorsavik.ukaka.bean.other.FinishTaskInfo;
import com.dorsavik.ukaka.bean.other.FirstEndTimeVo;
import com.dorsavik.ukaka.bean.other.FlipCardJCInfo;
import com.dorsavik.ukaka.bean.other.FlipCardRecordInfo;
import com.dorsavik.ukaka.bean.other.GameRestoreMode;
import com.dorsavik.ukaka.bean.other.GreetingBean;
import com.dorsavik.ukaka.bean.other.LuckyBagInfoEntity;
import com.dorsavik.ukaka.bean.other.LuckyBagRecordEntity;
import com.dorsavik.ukaka.bean.other.NotRechargeDataEntity;
import com.dorsavik.ukaka.bean.other.OtherInfo;
import com.dorsavik.ukaka.bean.other.PhoneBind;
import com.dorsavik.ukaka.bean.other.ScNewBean;
import com.dorsavik.ukaka.bean.other.StyleDollWrap;
import com.dorsavik.ukaka.bean.other.UserConversionInfo;
import com.dorsavik.ukaka.bean.other.WxFeedBackInfo;
import com.dorsavik.ukaka.bean.other.ZpInfo;
import com.dorsavik.ukaka.bean.pay.QueryOrderForH5;
import com.dorsavik.ukaka.bean.pay.QueryOrderInfo;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Every path here lacks a leading slash, so Retrofit resolves it against the base URL's own path,
 * and a prefix on the base URL applies to all endpoints. Each returned Call can run once; to
 * retry, call clone() on it or call the method again.
 */
public interface DollService {

    /**
     * Both values travel as query parameters. Because type is a primitive int it is always present
     * in the URL, even when 0, and the server decides what each value means.
     */
    @GET("user/sys/sendSmsCode")
    Call<BaseEntity<String>> code(@Query("phone") String phone, @Query("type") int type);

    /**
     * The map is sent as the request body, serialized by the converter the Retrofit instance was
     * built with. The response decodes straight into Account rather than into a BaseEntity
     * wrapper.
     */
    @POST("user/login/phoneLogin")
    Call<Account> phoneLogin(@Body HashMap<String, String> map);

    /**
     * The next method, quietLogin, posts to this same thirdLogin path. This one decodes the reply
     * as Account and quietLogin decodes it as BaseEntity<Data>, so choosing between them changes
     * only how the same response is parsed.
     */
    @POST("user/login/thirdLogin")
    Call<Account> login(@Body HashMap<String, String> map);

    //静默登录
    @POST("user/login/thirdLogin")
    Call<BaseEntity<Data>> quietLogin(@Body HashMap<String, String> map);

    /**
     * The session id is passed explicitly as a query value. This endpoint is distinct from
     * reqUnregisAccount, which hits user/user/logout with a userId.
     */
    @GET("user/login/outLogin")
    Call<BaseEntity<JSONObject>> logOut(@Query("sessionId") String sessionId);

    /**
     * Takes a doll id plus an int trigger that is always sent. The result is parsed as
     * BasicRewardEntity.
     */
    @GET("game/game/getGuaranteed")
    Call<BaseEntity<BasicRewardEntity>> reqBaoDiData(@Query("dollId") String dollId, @Query("trigger") int trigger);

    /**
     * The list is paged: pageNo and pageSize are plain ints, so both are always sent and the
     * server decides how pages are counted.
     */
    @GET("game/gameRecord/appealList")
    Call<BaseEntity<AppealRecordEntity>> reqAppealRecord(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * The Java parameter is named code, but the value goes out under the query name gameId. Only
     * the annotation value decides the wire name.
     */
    @GET("myuser/getAppealInfo")
    Call<BaseEntity<AppealDetailBean>> reqAppealDetail(@Query("gameId") String code);

    /**
     * Returns DollsDetailsEntity for one dollId and sends no other parameters.
     */
    @GET("show/room/dollInfo")
    Call<BaseEntity<DollsDetailsEntity>> requestDollsDetails(@Query("dollId") String dollId);

    /**
     * Takes no parameters. The payload type is the nested Data.SwitchData class.
     */
    @GET("user/user/control")
    Call<BaseEntity<Data.SwitchData>> reqSwitchData();

    /**
     * Takes the same dollId and roomId pair that outRoom sends when leaving the room.
     */
    @GET("show/room/enter")
    Call<BaseEntity<EnterRoomInfo>> reqEnterRoom(@Query("dollId") String dollId, @Query("roomId") String roomId);

    /**
     * The flow string keys this call. The same name is also sent by checkGameFlow,
     * reqSendGamePicture, reqManualTradingCall, sendGameLog, sendHoldMachineLog and reqSendNumber.
     */
    @GET("game/game/getGameResult")
    Call<BaseEntity<GameResultHttpInfo>> reqGameResult(@Query("flow") String flow);

    /**
     * Takes no arguments and parses the reply into CoinEntity.
     */
    @GET("charge/userCharge/myAmount")
    Call<BaseEntity<CoinEntity>> getMyMoney();

    @GET("show/room/out")
    Call<BaseEntity<JSONObject>> outRoom(@Query("dollId") String dollId, @Query("roomId") String roomId);

    /**
     * The audience is looked up by roomId alone.
     */
    @GET("show/room/audienceList")
    Call<BaseEntity<AudienceBaseInfo>> getAudienceList(@Query("roomId") String roomId);

    /**
     * getNewUserFreeRoom hits this same idleRoom path without a roomId. Both parse into
     * FreeRoomInfo, so the only difference is whether roomId appears in the query.
     */
    @GET("show/room/idleRoom")
    Call<BaseEntity<FreeRoomInfo>> reqIdleRoom(@Query("roomId") String roomId);

    /**
     * Sends both a sessionId and a flow. The result is parsed as PlayingGameInfo.
     */
    @GET("game/checkGameFlow")
    Call<BaseEntity<PlayingGameInfo>> checkGameFlow(@Query("sessionId") String sessionId, @Query("flow") String flow);

    /**
     * The payload type is the nested MyInfo.DataBean class, not MyInfo itself.
     */
    @GET("user/user/myPersonalCenter")
    Call<BaseEntity<MyInfo.DataBean>> getUserInfoData();

    /**
     * Takes no parameters. The server picks the next room and returns it as NextRoomInfo.
     */
    @GET("show/room/nextTrial")
    Call<BaseEntity<NextRoomInfo>> changeNextRoom();

    /**
     * An int type selects the bill category and is followed by the paging pair. All three are
     * primitives, so all three are always sent.
     */
    @GET("charge/userCharge/bill")
    Call<BaseEntity<BillsWrap>> reqChargeRecord(@Query("type") int type, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    @GET("user/user/personalCenterMenu")
    Call<BaseEntity<MyInfoMenu>> reqMenu();

    /**
     * Requires password, phone and verifyCode together. openYoungModel below sends only a password
     * to user/user/setLock.
     */
    @GET("user/user/shutLock")
    Call<BaseEntity<JSONObject>> closeYoungModel(@Query("password") String password,
                                                 @Query("phone") String phone,
                                                 @Query("verifyCode") String verifyCode);

    @GET("user/user/setLock")
    Call<BaseEntity<JSONObject>> openYoungModel(@Query("password") String password);

    /**
     * Returns RegionWrap directly rather than a BaseEntity. reqTownList fetches lower levels
     * separately by parentId.
     */
    @GET("user/address/api/region")
    Call<RegionWrap> region(@Query("sessionId") String sessionId);

    @GET("user/address/addressList")
    Call<BaseEntity<AddressWrap>> reqAddrList();

    /**
     * The single int addrId goes out under the plural query name addressIds.
     */
    @GET("user/address/addressDel")
    Call<BaseEntity<JSONObject>> reqDeleteAddress(@Query("addressIds") int addrId);

    /**
     * Takes no parameters and parses a single Address.
     */
    @GET("user/address/getAddress")
    Call<BaseEntity<Address>> getDefaultAddress();

    /**
     * Sends three ids together: roomId, dollId and machineId.
     */
    @GET("show/room/luckyBagInfo")
    Call<BaseEntity<LuckyBagInfoEntity>> reqLuckBagDetails(@Query("roomId") String roomId, @Query("dollId") String dollId, @Query("machineId") String machineId);

    /**
     * Returns BaseBean directly and passes sessionId explicitly alongside the new nick.
     */
    @GET("userController/modifyNick")
    Call<BaseBean> modifyNick(@Query("sessionId") String sessionId,
                              @Query("nick") String nick);

    @GET("charge/userCharge/tomorrowInfo")
    Call<BaseEntity<TwelfareInfo>> getTwelfare();

    /**
     * The welfareId string picks which award is claimed. closeRegressionAward further down takes
     * no argument.
     */
    @GET("show/popUp/regressionAward")
    Call<BaseEntity<JSONObject>> reqRegressionAward(@Query("welfareId") String welfareId);

    /**
     * The reserve info is keyed by userId and parsed as UserReserveInfo.
     */
    @GET("roomController/getUserReserveInfo")
    Call<BaseEntity<UserReserveInfo>> reqReserveInfo(@Query("userId") String userId);

    /**
     * Returns ThematicList for the given thematicId.
     */
    @GET("show/thematic/thematicDollList")
    Call<BaseEntity<ThematicList>> reqThematicDollList(@Query("thematicId") String thematicId);

    /**
     * The first Java parameter is named android but is sent as platform. The server receives four
     * strings: platform, os, version and appname.
     */
    @GET("distributor/api/query")
    Call<BaseEntity<Distributor>> reqDistributor(@Query("platform") String android,
                                                 @Query("os") String os,
                                                 @Query("version") String version,
                                                 @Query("appname") String appname);

    @GET("show/home/homeTimeOutIcon")
    Call<BaseEntity<CountDownInfo>> getLimitData();

    /**
     * The rankType string selects the ranking and is sent verbatim.
     */
    @GET("game/rank/catchList")
    Call<BaseEntity<RankEntity>> getRankList(@Query("rankType") String rankType);

    @GET("activity/sign/activitySign")
    Call<BaseEntity<NewcomerSignEntity>> getNewUserActivitySign();

    /**
     * Sends a signId along with an imei value supplied by the caller.
     */
    @GET("activity/sign/activitySignReward")
    Call<BaseEntity<ActivitySignRewardEntity>> getActivitySignReward(@Query("signId") String signId,
                                                                     @Query("imei") String imei);

    /**
     * This method and chooseMixDoll below send the same catchId and chooseId to the same path.
     * This one parses BaseBean, the other parses BaseEntity<JSONObject>.
     */
    @GET("order/order/userChooseMixDoll")
    Call<BaseBean> getUserChooseMixDoll(@Query("catchId") String catchId,//抓取Id
                                        @Query("chooseId") String chooseId);

    @GET("order/order/userChooseMixDoll")
    Call<BaseEntity<JSONObject>>  chooseMixDoll(@Query("catchId") String catchId,//抓取Id
                                        @Query("chooseId") String chooseId);

    /**
     * All eight values go out as query strings. The key and sign arrive ready-made from the
     * caller, and nothing here derives them.
     */
    @GET("client/activateuser/index")
    Call<BaseBean> activateUser(@Query("ipv6") String ipv6,
                                @Query("os") String os,
                                @Query("imei") String imei,
                                @Query("version") String version,
                                @Query("downfrom") String downfrom,
                                @Query("key") String key,
                                @Query("sign") String sign,
                                @Query("appname") String appname);

    /**
     * The int type selects which catch history is returned and is always sent.
     */
    @GET("game/gameRecord/homeCatchHistory")
    Call<BaseEntity<GlobalNoticeData>> reqCatchHistory(@Query("type")int type);

    @GET("user/sys/avatars")
    Call<BaseEntity<PersonaAvatarInfo>> reqAvatarList();

    /**
     * A generic type and value pair, where type names the field being updated and value carries
     * its new content. The reply payload is a String.
     */
    @GET("user/user/update")
    Call<BaseEntity<String>> changeHead(@Query("type") String type, @Query("value") String value);

    /**
     * This method and autoOpenWhenMachineFree below take identical dollId and orderId arguments
     * and differ only in path.
     */
    @GET("order/ichiban/autoOpenWhenStock")
    Call<BaseEntity<JSONObject>> autoOpenWhenStock(@Query("dollId") String dollId, @Query("orderId") String orderId);

    @GET("order/ichiban/autoOpenWhenMachineFree")
    Call<BaseEntity<JSONObject>> autoOpenWhenMachineFree(@Query("dollId") String dollId, @Query("orderId") String orderId);

    /**
     * Takes no parameters. The purchasable items come back as ChargeWrap.
     */
    @GET("charge/purchaseItem/purchaseItem")
    Call<BaseEntity<ChargeWrap>> reqChargeItem();

    /**
     * The int status filter is followed by the paging pair. Being primitives, all three are always
     * sent.
     */
    @GET("user/invite/inviteList")
    Call<BaseEntity<InviteUserWrap>> reqInviteRecord(@Query("status") int status,
                                                     @Query("pageNo") int pageNo,
                                                     @Query("pageSize") int pageSize);

    /**
     * The fromType string is forwarded as-is. The reply is parsed as InviteInfo.
     */
    @GET("user/invite/myInvite")
    Call<BaseEntity<InviteInfo>> reqInviteInfo(@Query("fromType") String fromType);

    /**
     * A paged list of chip bags by pageNo and pageSize. Per-doll chip endpoints appear below as
     * reqRoomChipCount, reqDollChipList and mergeDollChip.
     */
    @GET("order/order/scrapDollType")
    Call<BaseEntity<DollChipBagInfo>> reqClipDoll(@Query("pageNo") int pageNo,
                                           @Query("pageSize") int pageSize);

    /**
     * Takes no parameters. It returns the task list that getTaskAward claims from by taskId.
     */
    @GET("activity/task/list")
    Call<BaseEntity<TaskListInfo>> getTaskList();

    /**
     * reqChargeWardData, reqUserConversion, reqPayTask and finishPayTask all sit under
     * activity/task, take no arguments and differ only in path and response type.
     */
    @GET("activity/task/promoteTask")
    Call<BaseEntity<ChargeWardInfo>> reqChargeWardData();

    @GET("activity/task/conversionIn")
    Call<BaseEntity<UserConversionInfo>> reqUserConversion();

    @GET("activity/task/payTask")
    Call<BaseEntity<NotRechargeDataEntity>> reqPayTask();

    @GET("activity/task/finishPayTask")
    Call<BaseEntity<FinishTaskInfo>> finishPayTask();

    /**
     * Claims the reward for one taskId. The payload is left as a generic JSONObject.
     */
    @GET("activity/task/receiveReward")
    Call<BaseEntity<JSONObject>> getTaskAward(@Query("taskId") String taskId);

    /**
     * Sends roomId and dollId. The FlipCardInfo type comes from the com.talrera bean package, not
     * the local one.
     */
    @GET("show/room/flipCardGoodsSummary")
    Call<BaseEntity<FlipCardInfo>> reqFlipCardData(@Query("roomId") String roomId, @Query("dollId") String dollId);

    @GET("show/home/dollType")
    Call<BaseEntity<DollTypeWrap>> getDollCategory();

    /**
     * Do not confuse this with reqDollList below, which differs only in letter case and calls
     * order/order/orderList. This one lists by dollType with paging.
     */
    @GET("show/home/dollList")
    Call<BaseEntity<MachineWrap>> reqDollist(@Query("dollType") String dollType,
                                             @Query("pageNo") int pageNo,
                                             @Query("pageSize") int pageSize);


    /**
     * The condition text is URL-encoded by Retrofit as a query value. Paging parameters come first
     * in the signature.
     */
    @GET("show/home/dollSearch")
    Call<BaseEntity<MachineWrap>> reqMainSearchList(@Query("pageNo") int pageNo,
                                                    @Query("pageSize") int pageSize,
                                                    @Query("condition") String condition);

    /**
     * The boxed Integer status is the only nullable one here: Retrofit omits a query parameter
     * whose value is null, so passing null drops status from the URL. The int source and pageSize
     * are always sent.
     */
    @GET("order/order/orderList")
    Call<BaseEntity<DollWrap>> reqDollList(@Query("catchId") String catchId,
                                           @Query("source") int source,
                                           @Query("status") Integer status,
                                           @Query("pageSize") int pageSize);

    /**
     * The check is keyed only by machineId.
     */
    @GET("game/game/checkResutCall")
    Call<BaseEntity<JSONObject>> reqGuySure(@Query("machineId") String machineId);

    @GET("show/thematic/userThematic")
    Call<BaseEntity<NewUserThematic>> getNewUserThematic();

    @GET("activity/thirdDrainage/dyGet")
    Call<BaseEntity<DyGiftBaseInfo>> reqDyGiftData();

    /**
     * Returns the chip count for one dollId. reqDollChipList and mergeDollChip use the same key.
     */
    @GET("order/order/dollScraps")
    Call<BaseEntity<RoomChipInfo>> reqRoomChipCount(@Query("dollId") String dollId);

    /**
     * Returns FloatIconBean directly with no BaseEntity wrapper.
     */
    @GET("show/home/floatIcon")
    Call<FloatIconBean> float_icon();

    /**
     * The payload is the nested OrderDetailWrap.Bean class, looked up by submitId.
     */
    @GET("order/order/orderInfo")
    Call<BaseEntity<OrderDetailWrap.Bean>> reqOrderDetail(@Query("submitId") String submitId);

    /**
     * Sends four strings. reqExpressInfo also returns LogisticWrap, but from
     * userController/getLogisticsInfo with sendId and sendCode.
     */
    @GET("logistics/index")
    Call<BaseEntity<LogisticWrap>> queryLogistics(@Query("app") String app,
                                                  @Query("submitId") String submitId,
                                                  @Query("business") String business,
                                                  @Query("send_id") String send_id);

    /**
     * reqTyrOrderCancel takes the same relatedOrderId and submitId under a different path and adds
     * no reason.
     */
    @GET("order/order/orderCancel")
    Call<BaseEntity<JSONObject>> orderCancel(@Query("relatedOrderId") String relatedOrderId,
                                             @Query("submitId") String submitId,
                                             @Query("reason") String reason);


    /**
     * Deletes by submitId alone, and the reply payload is an untyped JSONObject.
     */
    @GET("order/order/orderDel")
    Call<BaseEntity<JSONObject>> orderDelete(@Query("submitId") String submitId);

    /**
     * Every map entry becomes its own query parameter, with values turned to strings by Retrofit.
     * Retrofit refuses a null map, key or value, so callers must filter nulls before calling.
     */
    @GET("activity/share/shareSuccess")
    Call<BaseEntity<ShareSuccessInfo>> shareSuccess(@QueryMap HashMap<String, Object> map);

    /**
     * addrId is an int here, whereas reqExchangePlan and reqUnSubmitDoll send addrId as a String.
     */
    @GET("order/order/updateOrderAddress")
    Call<BaseEntity<JSONObject>> orderModifyAddr(@Query("addrId") int addrId, @Query("submitId") String submitId);

    /**
     * getTaskSignInfo and getSignAward below both key on the same uuid but parse different reply
     * types.
     */
    @GET("activity/sign/loginSign")
    Call<BaseEntity<LoginSignInfo>> getTaskSignInfo(@Query("uuid") String uuid);

    @GET("activity/sign/signReward")
    Call<BaseEntity<SignAwardInfo>> getSignAward(@Query("uuid") String uuid);

    /**
     * Passes the third-party token, avatar and nick as three query strings.
     */
    @GET("userController/bindWechat")
    Call<BaseEntity<JSONObject>> bindWeChat(@Query("thirdToken") String thirdToken,
                                            @Query("avatar") String avatar,
                                            @Query("nick") String nick);

    /**
     * Lists the caller's own highlights by page. roomHighlight lists by machineId instead, and
     * delHighlight removes one by id.
     */
    @GET("show/room/myHighlight")
    Call<BaseEntity<HighlightEntity>> myHighlight(@Query("pageNo") int pageNo,
                                                  @Query("pageSize") int pageSize);


    /**
     * orderIds is one String, so the caller must join multiple ids before calling.
     */
    @GET("order/order/orderDolls")
    Call<BaseEntity<AfterSaleBean>> getSaleList(@Query("orderIds") String orderIds);

    /**
     * Takes an int type and parses into CouponWrap. getUserCouponData, by contrast, returns
     * CouponEntity unwrapped and sends type as a String.
     */
    @GET("charge/coupon/chargeCoupon")
    Call<BaseEntity<CouponWrap>> reqUserCoupon(@Query("type") int type);

    /**
     * The caller builds the RequestBody itself, so Retrofit passes it through without using the
     * converter. The Headers annotation pins the Content-Type to JSON.
     */
    @POST("order/exchange/convertDollScore")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<BaseEntity<JSONObject>> reqConvertCredit(@Body RequestBody requestBody);

    /**
     * Despite its name, map is a String sent as exchangeGoodVo, so the caller must serialize the
     * object before calling.
     */
    @GET("order/order/exchangeGood")
    Call<BaseEntity<DollsExchangeInfo>> exchangeGoods(@Query("submitId") String id,
                                         @Query("exchangeGoodVo") String map);

    /**
     * Asks for an exchange plan for a given address, doll and order. All three ids are sent as
     * strings.
     */
    @GET("order/order/getExchangeDollPlan")
    Call<BaseEntity<ExchangePlan>> reqExchangePlan(@Query("addrId") String addrId,
                                                   @Query("dollId") String dollId,
                                                   @Query("orderId") String orderId);

    /**
     * Sends the submitId to the endOrder path.
     */
    @GET("order/order/endOrder")
    Call<BaseEntity<JSONObject>> confirmOrder(@Query("submitId") String id);

    /**
     * Posts the whole map as the body, and the key set is whatever the caller puts in. addAddress,
     * alterAddress and verifyPostage post Map bodies the same way.
     */
    @POST("user/user/modifyThirdNickAvatar")
    Call<BaseEntity<JSONObject>> reqModifyThirdNickAvatar(@Body Map<String, String> map);

    /**
     * Takes no parameters and parses SensitiveInfo.
     */
    @GET("user/sys/sensitiveWord")
    Call<BaseEntity<SensitiveInfo>> getSensitiveWorld();

    @POST("user/address/addressAdd")
    Call<BaseEntity<JSONObject>> addAddress(@Body Map<String, String> map);

    /**
     * checkOrderForH5 below queries the same pay/queryOrder path with the same orderNum. This one
     * wraps the reply in BaseEntity<QueryOrderInfo>, while the other parses QueryOrderForH5
     * directly.
     */
    @GET("pay/queryOrder")
    Call<BaseEntity<QueryOrderInfo>> checkOrder(@Query("orderNum") String orderNum);

    @GET("pay/queryOrder")
    Call<QueryOrderForH5> checkOrderForH5(@Query("orderNum") String orderNum);

    /**
     * The Java names id, no and size go out as machineId, pageNo and pageSize.
     */
    @GET("show/room/highlight")
    Call<BaseEntity<HighlightEntity>> roomHighlight(@Query("machineId") String id,
                                                    @Query("pageNo") int no,
                                                    @Query("pageSize") int size);

    @GET("show/room/delHighlight")
    Call<BaseEntity<JSONObject>> delHighlight(@Query("id") String id);

    /**
     * The Java names id and code are sent as sendId and sendCode.
     */
    @GET("userController/getLogisticsInfo")
    Call<BaseEntity<LogisticWrap>> reqExpressInfo(@Query("sendId") String id,
                                                  @Query("sendCode") String code);

    @GET("charge/postage/postage")
    Call<BaseEntity<Express>> reqExpress();

    /**
     * The parameter named status is sent under the query name type as a String, with sessionId
     * passed explicitly. The reply is CouponEntity with no wrapper.
     */
    @GET("charge/coupon/userCouponList")
    Call<CouponEntity> getUserCouponData(@Query("sessionId") String sessionId,
                                         @Query("type") String status,
                                         @Query("pageNo") int pageNo,
                                         @Query("pageSize") int pageSize);

    /**
     * requestShangChi, openFirst, openLottery and openLotteryV2 all take the same dollId and
     * orderId. The three open calls share the LotteryResultInfo reply but use different paths.
     */
    @GET("show/room/lotteryPool")
    Call<BaseEntity<ShangChiBean>> requestShangChi(@Query("dollId") String dollId,
                                                   @Query("orderId") String orderId);

    @GET("order/ichiban/openFirst")
    Call<BaseEntity<LotteryResultInfo>> openFirst(@Query("dollId") String dollId,
                                                  @Query("orderId") String orderId);

    @GET("order/lottery/open")
    Call<BaseEntity<LotteryResultInfo>> openLottery(@Query("dollId") String dollId,
                                                    @Query("orderId") String orderId);

    @GET("order/ichiban/open")
    Call<BaseEntity<LotteryResultInfo>> openLotteryV2(@Query("dollId") String dollId,
                                                      @Query("orderId") String orderId);

    /**
     * Posts an address map for update, mirroring addAddress, which posts to addressAdd.
     */
    @POST("user/address/addressUpdate")
    Call<BaseEntity<JSONObject>> alterAddress(@Body Map<String, String> map);

    /**
     * Submits the entered code. The reward details come back as InviteUserCodeData.
     */
    @GET("user/invite/codeAward")
    Call<BaseEntity<InviteUserCodeData>> submitInviteCode(@Query("code") String code);

    @GET("user/invite/invited")
    Call<BaseEntity<InvitationEntity>> queryInvitation();

    /**
     * A paged record list for one dollId.
     */
    @GET("order/lottery/record")
    Call<BaseEntity<ScRcordBean>> reqScRecordList( @Query("dollId") String dollId,
                                                   @Query("pageNo") int pageNo,
                                                   @Query("pageSize") int pageSize);

    /**
     * reqScPoolList, reqNewEndTime and reqNewShangChi all key on the rename string, and only the
     * pool list adds a machineId.
     */
    @GET("show/ichiban/poolList")
    Call<BaseEntity<ScNewBean>> reqScPoolList(@Query("rename") String rename, @Query("machineId") String machineId);

    @GET("show/ichiban/endTime")
    Call<BaseEntity<FirstEndTimeVo>> reqNewEndTime(@Query("rename") String rename);

    @GET("show/ichiban/poolDetail")
    Call<BaseEntity<ShangChiBean>> reqNewShangChi(@Query("rename") String rename);

    /**
     * Lists exchange targets for one dollId.
     */
    @GET("show/exchange/dollToDollList")
    Call<BaseEntity<DollToDollVo>> reqDollToDollList(@Query("dollId") String dollId);

    /**
     * Takes no arguments. Like reqUnSubmitDoll and queryOrderInfo, it parses DollWrap.
     */
    @GET("order/order/canExchangeOrder")
    Call<BaseEntity<DollWrap>> reqConvertPointDoll();

    @GET("show/popUp/closeRegisterAward")
    Call<BaseEntity<JSONObject>> clearRegAward();

    /**
     * Also parses FirstEndTimeVo by rename, like reqNewEndTime, but from the show/firstDraw path.
     */
    @GET("show/firstDraw/firstEndTime")
    Call<BaseEntity<FirstEndTimeVo>> reqFirstEndTime(@Query("rename") String rename);

    /**
     * Looks up by dollId but reuses the LotteryResultInfo reply type.
     */
    @GET("show/ichiban/onlineMainDollId")
    Call<BaseEntity<LotteryResultInfo>> reqOnlineMainDollId(@Query("dollId") String dollId);

    /**
     * Gives up on the given machineId and returns GiveUpKeepEntity.
     */
    @GET("game/game/giveUp")
    Call<BaseEntity<GiveUpKeepEntity>> giveUp(@Query("machineId") String machineId);

    /**
     * Takes the same two ids as orderCancel but parses TryOrderInfo.
     */
    @GET("order/order/tryOrderCancel")
    Call<BaseEntity<TryOrderInfo>> reqTyrOrderCancel(@Query("relatedOrderId") String relatedOrderId, @Query("submitId") String submitId);

    @GET("show/home/icon")
    Call<BaseEntity<HomeIconInfo>> reqHomeIcon();

    /**
     * Paged broadcast list with pageNo and pageSize always sent.
     */
    @GET("user/invite/inviteBroadcast")
    Call<BaseEntity<InviteBroadcastWrap>> reqInviteBroadcast(@Query("pageNo") int pageNo,
                                                             @Query("pageSize") int pageSize);

    /**
     * The addrId is a String here. The reply is parsed into DollWrap.
     */
    @GET("order/order/canSubmitOrder")
    Call<BaseEntity<DollWrap>> reqUnSubmitDoll(@Query("addrId") String addrId);

    /**
     * The int couponId goes out as couponRecordId, the same query name useEquityCoupon uses at the
     * end of the interface.
     */
    @GET("charge/coupon/restoreCoupon")
    Call<BaseEntity<JSONObject>>  restoreCoupon(@Query("couponRecordId") int couponId);

    /**
     * Fetches child regions under parentId, so repeated calls walk down from the top level that
     * region returns.
     */
    @GET("user/address/api/downRegion")
    Call<BaseEntity<TownEntity>> reqTownList(@Query("parentId") String parentId);

    /**
     * An int shareType is always sent, together with roomId.
     */
    @GET("activity/share/shareAward")
    Call<BaseEntity<ShareSuccessInfo>> reqShareAward(@Query("shareType") int shareType,
                                                     @Query("roomId") String roomId);

    /**
     * Returns a bare JSONObject with no BaseEntity. The Java names uid, appName and id go out as
     * user_id, app and fileid.
     */
    @GET("log/index")
    Call<JSONObject> reportLog(@Query("user_id") String uid,
                               @Query("app") String appName,
                               @Query("os") String os,
                               @Query("fileid") String id);

    /**
     * Returns PayConfigInfo from the com.talrera package for one purchaseId.
     */
    @GET("charge/userCharge/wechatConfig")
    Call<BaseEntity<PayConfigInfo>> reqWechatConfig(@Query("purchaseId") String purchaseId);

    /**
     * The payload type is Object, so callers get whatever the converter yields and must cast it
     * themselves.
     */
    @GET("game/call/pullDoll")
    Call<BaseEntity<Object>> reqPutDoll(@Query("dollId") String dollId,
                                        @Query("roomId") String roomId,
                                        @Query("callDollType") int callDollType);

    /**
     * Takes no arguments. clearRegAward, on the show/popUp/closeRegisterAward path, also takes
     * none.
     */
    @GET("show/popUp/registerAward")
    Call<BaseEntity<RegisterPackage>> reqUserRegisterData();

    @GET("show/popUp/closeRegressionAward")
    Call<BaseEntity<JSONObject>> closeRegressionAward();

    /**
     * Both type and id are ints and always sent, and uid is sent as username.
     */
    @GET("client/dot")
    Call<BaseEntity<String>> reqEventTrack(@Query("type") int type,
                                           @Query("id") int id,
                                           @Query("username") String uid);

    /**
     * Although the path ends in logout, this method sends a userId to user/user/logout, which is
     * separate from logOut's user/login/outLogin.
     */
    @GET("user/user/logout")
    Call<BaseEntity<JSONObject>> reqUnregisAccount(@Query("userId") String uid);

    /**
     * Sends the username with an event string as typeEvent.
     */
    @GET("service/dotStatistics/report")
    Call<BaseEntity<JSONObject>> uploadEvent(@Query("username") String username,
                                             @Query("typeEvent") String event);

    /**
     * The dollName parameter is sent as rename and is followed by paging.
     */
    @GET("game/gameRecord/luckyBag")
    Call<BaseEntity<LuckyBagRecordEntity>> reqLuckBagRecord(@Query("rename") String dollName,
                                                            @Query("pageNo") int pageNo,
                                                            @Query("pageSize") int pageSize);

    /**
     * Pairs the game flow with a picture string.
     */
    @GET("game/game/submitPicture")
    Call<BaseEntity<JSONObject>> reqSendGamePicture(@Query("flow") String flow,
                                                    @Query("picture") String picture);

    /**
     * Only the flow string is sent.
     */
    @GET("game/game/manualTradingCall")
    Call<BaseEntity<JSONObject>> reqManualTradingCall(@Query("flow") String flow);

    /**
     * lastTime is passed as a String, so the caller controls its format.
     */
    @GET("show/popUp/windowList")
    Call<BaseEntity<MainActInfo>> reqWindowList(@Query("lastTime") String lastTime);

    @GET("show/popUp/gameDebut")
    Call<BaseEntity<GameDebutInfo>> reqGameDebutData();

    /**
     * Sends mine as username and target as destUser. The long dutation parameter goes out as
     * duration. reqPeopleMute reads state back by destUser.
     */
    @GET("game/anchor/muted")
    Call<BaseEntity<JSONObject>> reqMuteUser(@Query("username") String mine,
                                             @Query("destUser") String target,
                                             @Query("type") int type,
                                             @Query("roomId") String roomId,
                                             @Query("duration") long dutation);

    @GET("game/anchor/queryMutedState")
    Call<BaseEntity<OtherInfo>> reqPeopleMute(@Query("destUser") String target);

    /**
     * The int type is sent under the name actType.
     */
    @GET("activity/task/turntableActivity")
    Call<BaseEntity<ZpInfo>> reqZpData(@Query("actType") int type);

    /**
     * All five values are strings, including the chatMessage text and its msgId.
     */
    @GET("game/anchor/reportUser")
    Call<BaseEntity<JSONObject>> reportComment(@Query("reportedUserId") String reportedUserId,
                                               @Query("roomId") String roomId,
                                               @Query("content") String content,
                                               @Query("chatMessage") String chatMessage,
                                               @Query("msgId") String msgId);

    /**
     * Takes no parameters. requestManualCatchList reuses the same DollsCatchRecordEntity reply
     * with filters and paging.
     */
    @GET("game/gameRecord/all/list")
    Call<BaseEntity<DollsCatchRecordEntity>> requestCatchRecords();

    /**
     * The play description is keyed by roomId.
     */
    @GET("show/play/playIntroduce")
    Call<BaseEntity<PlayTypeEntity>> reqPlayType(@Query("roomId") String roomId);

    /**
     * reqAdService2 below calls the same path and adds dollId. Otherwise both send identical app,
     * position, scene and roomId values.
     */
    @GET("service/Ad/popUp")
    Call<BaseEntity<AdServiceInfo>> reqAdService(@Query("app") String app,
                                                 @Query("position") int position,
                                                 @Query("scene") int scene,
                                                 @Query("roomId") String roomId);

    @GET("service/Ad/popUp")
    Call<BaseEntity<AdServiceInfo>> reqAdService2(@Query("app") String app,
                                                 @Query("position") int position,
                                                 @Query("scene") int scene,
                                                 @Query("roomId") String roomId,
                                                 @Query("dollId") String dollId);

    /**
     * Takes no parameters. The certificate content comes back as the String payload.
     */
    @GET("common/oaid_cert")
    Call<BaseEntity<String>> reqPem();

    @GET("show/home/customizeModule")
    Call<BaseEntity<CustomizeModuleEntity>> reqCustomizeModule();

    @GET("show/popUp/bulletinList")
    Call<BaseEntity<Announcement>> reqAnnounce();

    /**
     * Posts a map body and parses PayPostageTypeEntity.
     */
    @POST("pay/pay/verifyPostage")
    Call<BaseEntity<PayPostageTypeEntity>> verifyPostage(@Body Map<String, String> map);

    /**
     * Five strings are sent, and the Java uid goes out as deviceId.
     */
    @GET("tracking/syringe/report")
    Call<BaseEntity<JSONObject>> reqTrackEvent(@Query("event") String event,
                                               @Query("eventData") String eventData,
                                               @Query("app") String app,
                                               @Query("deviceId") String uid,
                                               @Query("osVersion") String osVersion);

    /**
     * Retrofit substitutes the lang argument into the {tenant} segment and URL-encodes it. The
     * reply is GreetingBean with no wrapper.
     */
    @GET("Tenants/{tenant}/robots/visitor/greetings/app")
    Call<GreetingBean> reqGreeting(@Path("tenant") String lang);

    @GET("service/ip/ipv6")
    Call<BaseEntity<IPV6Info>> getIpv6();

    /**
     * The flip-card endpoints reqFlipCardJiangChi, reqOpenBagFlip and reqOpenFlipCard share
     * FlipCardJCInfo as their reply type.
     */
    @GET("show/room/flipCardPool")
    Call<BaseEntity<FlipCardJCInfo>> reqFlipCardJiangChi(@Query("dollId") String dollId);

    @GET("game/game/openRepairFlip")
    Call<BaseEntity<FlipCardJCInfo>> reqOpenBagFlip(@Query("orderId") String orderId);

    /**
     * A paged history for one dollId.
     */
    @GET("show/room/flipCardHistory")
    Call<BaseEntity<FlipCardRecordInfo>> reqFlipCardRecord(@Query("dollId") String dollId,
                                                           @Query("pageNo") int pageNo,
                                                           @Query("pageSize") int pageSize);

    /**
     * Takes no parameters and parses GameRestoreMode.
     */
    @GET("game/game/gameState")
    Call<BaseEntity<GameRestoreMode>> reqGameRestore();

    /**
     * getMixDollDetails calls this same mixDollInfo path with the same dollId but parses
     * MixDollDetail.Data instead of StyleDollWrap.
     */
    @GET("show/room/mixDollInfo")
    Call<BaseEntity<StyleDollWrap>> reqRoomStyleList(@Query("dollId") String dollId);

    /**
     * selBoxes is one String that the caller builds. autoFlip is an int and is always sent.
     */
    @GET("game/game/openFlipCard")
    Call<BaseEntity<FlipCardJCInfo>> reqOpenFlipCard(@Query("dollId") String dollId,
                                                     @Query("selBoxes") String selBoxes,
                                                     @Query("autoFlip") int auto);

    @GET("order/order/isBindOrder")
    Call<BaseEntity<PhoneBind>> reqBindAward();

    /**
     * Posts a HashMap body, like phoneLogin.
     */
    @POST("user/user/bindingPhone")
    Call<BaseEntity<JSONObject>> reqBindPhone(@Body HashMap<String, String> params);

    /**
     * Sends phone and originSms as query strings.
     */
    @GET("order/bindingOrderPhone")
    Call<BaseEntity<JSONObject>> reqBindOrderPhone(@Query("phone") String phone,
                                                   @Query("originSms") String originSms);

    /**
     * relatedOrderId is the only reference-typed parameter. The other four are ints and always
     * appear in the query.
     */
    @GET("order/order/orderSubmitList")
    Call<BaseEntity<OrderListBean>> requestAllNewOrder(@Query("relatedOrderId") String relatedOrderId,@Query("status") int status,@Query("orderType") int orderType,@Query("pageNo") int pageNo,@Query("pageSize") int pageSize);

    @GET("user/user/fans")
    Call<BaseEntity<FansGroupInfo>> getFansGroup();

    @GET("show/room/mixDollInfo")
    Call<BaseEntity<MixDollDetail.Data>> getMixDollDetails(@Query("dollId") String dollId);

    /**
     * Sends sessionId, gameId and roomId. reqAppealDetail asks for appeal info by gameId on
     * myuser/getAppealInfo.
     */
    @GET("game/gameRecord/appealInfo")
    Call<BaseEntity<AppealEntity>> getMyAppeal(@Query("sessionId") String sessionId,
                                               @Query("gameId") String gameId,
                                               @Query("roomId") String roomId);

    @GET("show/room/idleRoom")
    Call<BaseEntity<FreeRoomInfo>> getNewUserFreeRoom();

    @GET("order/order/mergeScrap")
    Call<BaseEntity<JSONObject>> mergeDollChip(@Query("dollId") String dollId);

    /**
     * The orderId query key is used on the userCommodityRecord path, and the reply parses into
     * DollWrap.
     */
    @GET("order/order/userCommodityRecord")
    Call<BaseEntity<DollWrap>> queryOrderInfo(@Query("orderId") String orderId);

    /**
     * Picks banners by a position string.
     */
    @GET("show/banner/list")
    Call<BaseEntity<BannerWrap>> reqBanner(@Query("position") String position);

    @GET("order/order/scrapDolls")
    Call<BaseEntity<DollChipListInfo>> reqDollChipList(@Query("dollId") String dollId);

    /**
     * Reports a payment feedback error by orderId and parses WxFeedBackInfo.
     */
    @GET("charge/userCharge/payFeedbackError")
    Call<BaseEntity<WxFeedBackInfo>> reqPayWxError(@Query("orderId") String orderId);

    /**
     * The int type is always sent, between machineId and dollId.
     */
    @GET("game/game/subscribe")
    Call<BaseEntity<ReserveInfo>> reqReserveRank(@Query("machineId") String machineId,
                                                 @Query("type") int type,
                                                 @Query("dollId") String dollId);

    /**
     * A paged room list for one dollId.
     */
    @GET("show/room/list")
    Call<BaseEntity<RoomWrap>> reqRoomList(@Query("dollId") String dollId,
                                           @Query("pageNo") int pageNo,
                                           @Query("pageSize") int pageSize);

    /**
     * Reads the state of one machine for a given doll.
     */
    @GET("game/game/roomState")
    Call<BaseEntity<MachineInfo>> reqRoomState(@Query("machineId") String machineId,
                                               @Query("dollId") String dollId);

    /**
     * number is a String, so the caller formats it before sending.
     */
    @GET("game/game/submitRewardNum")
    Call<BaseEntity<JSONObject>> reqSendNumber(@Query("machineId") String machineId,
                                               @Query("number") String number,
                                               @Query("flow") String flow);

    /**
     * Returns NoviceHoldMachine. requestHoldMachineItem reads holdMachineItem and returns
     * HoldMachine.
     */
    @GET("charge/purchaseItem/smallHoldMachineItem")
    Call<BaseEntity<NoviceHoldMachine>> reqSmallBaji();

    @GET("game/game/subscribeRank")
    Call<BaseEntity<YuyueInfo>> reqSubscribeRankInfo();

    @GET("charge/purchaseItem/holdMachineItem")
    Call<BaseEntity<HoldMachine>> requestHoldMachineItem();

    /**
     * Sends rename, dollId and machineId filters plus paging.
     */
    @GET("show/manual/manualCatchList")
    Call<BaseEntity<DollsCatchRecordEntity>> requestManualCatchList(@Query("rename") String rename,
                                                                    @Query("dollId") String dollId,
                                                                    @Query("machineId") String machineId,
                                                                    @Query("pageNo") int pageNo,
                                                                    @Query("pageSize") int pageSize);

    /**
     * Reads the pool for the same rename and dollId pair.
     */
    @GET("show/manual/manualPool")
    Call<BaseEntity<DollsManualPoolEntity>> requestManualPool(@Query("rename") String rename,
                                                              @Query("dollId") String dollId);

    /**
     * The int type is always sent, and the reply is QuickPayInfo.
     */
    @GET("charge/purchaseItem/fastPurchaseItem")
    Call<BaseEntity<QuickPayInfo>> requestQuickPay(@Query("type") int type);

    /**
     * The reply uses raw BaseEntity with no type argument, so its payload is untyped. fileIds is
     * one String.
     */
    @GET("game/gameRecord/appeal")
    Call<BaseEntity> sendAppeal(@Query("gameId") String gameId,
                                @Query("problemName") String problemName,
                                @Query("reasonId") String reasonId,
                                @Query("desc") String desc,
                                @Query("fileIds") String fileIds);

    /**
     * Sends flow, an int logType and a msg string.
     */
    @GET("game/game/gameLog")
    Call<BaseEntity<JSONObject>> sendGameLog(@Query("flow") String flow,
                                             @Query("logType") int logType,
                                             @Query("msg") String msg);

    /**
     * logList is a single String and must already be serialized. The reply is BaseEntity<Data>.
     */
    @GET("game/game/holdMachineLog")
    Call<BaseEntity<Data>> sendHoldMachineLog(@Query("flow") String flow,
                                              @Query("logList") String logList);

    @GET("user/user/speakCondition")
    Call<BaseEntity<JSONObject>> speakCondition();

    /**
     * The payload is decoded as a String-to-String map.
     */
    @GET("coupon/useEquityCoupon")
    Call<BaseEntity<Map<String, String>>> useEquityCoupon(@Query("couponRecordId") int couponRecordId);

}
