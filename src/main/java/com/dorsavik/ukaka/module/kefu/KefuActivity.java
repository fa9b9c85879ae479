/*
 * Hosts the customer-service chat screen and seeds it with context and greetings. initData quits
 * early if support is off. Otherwise it marks the conversation as open in MyContext and builds a
 * VisitorInfo from the account. It then adds CustomChatFragment with the intent extras plus that
 * visitor info. Only when the fragment is new, it sends a doll or order card and asks the SDK for
 * the current session id. If there is no session, it stores the enterprise welcome, and every path
 * of that callback ends in requestGreeting. Welcome and greeting texts go through
 * saveReceivedMessage, which inserts them only when KefuContext.StaffClosed and the last local
 * message allow it. onDestroy clears the open flag.
 */
package com.dorsavik.ukaka.module.kefu;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.Conversation;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.callback.ValueCallBack;
import com.hyphenate.helpdesk.model.ContentFactory;
import com.hyphenate.helpdesk.model.MessageHelper;
import com.hyphenate.helpdesk.model.VisitorInfo;
import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.bean.account.Data;
import com.dorsavik.ukaka.bean.other.DollsRecordEntity;
import com.dorsavik.ukaka.bean.other.GreetingBean;
import com.dorsavik.ukaka.bean.other.KefuInfo;
import com.dorsavik.ukaka.bean.other.OrderInfo;
import com.dorsavik.ukaka.bean.other.UserDollsEntity;
import com.dorsavik.ukaka.module.app.App;
import com.dorsavik.ukaka.module.base.BaseActivity;
import com.dorsavik.ukaka.module.base.MyContext;
import com.dorsavik.ukaka.net.DollService;
import com.dorsavik.ukaka.util.APPUtils;
import com.dorsavik.ukaka.util.T;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class KefuActivity extends BaseActivity {
    @BindView(R.id.frame)
    FrameLayout frame;
    /**
     * IM id of the service account, read from the "extra_service_im_number" extra; it is the
     * sender of locally saved messages, the recipient of sent cards and the key of the local
     * conversation.
     */
    private String serviceImNumber;
    /**
     * Built once in initData before the fragment is created, and attached to every outgoing card
     * so the service side receives the user's profile.
     */
    private VisitorInfo visitorInfo;
    /**
     * Found by the "chatFragment" tag when the activity is recreated; saveReceivedMessage
     * refreshes it only while it is added.
     */
    private CustomChatFragment chatFragment;

    /**
     * Writes a text into the local conversation as if the service account had sent it; nothing
     * goes over the network, and the message is stored only if the gates below pass.
     */
    private void saveReceivedMessage(String messageText) {
        String from = serviceImNumber;
        String to = App.myAccount.data.userId;
        Message message = Message.createReceiveMessage(Message.Type.TXT);
        // Bodies containing "choice" are parsed as JSON and ext.msgtype is copied into the
        // "msgtype" attribute. The text body is then empty, or keeps the text if parsing failed.
        if (!isChoiceMessage(messageText)) {
            message.setBody(new EMTextMessageBody(messageText));
        } else {
            try {
                JSONObject jsonObject = new JSONObject(messageText);
                JSONObject ext = jsonObject.getJSONObject("ext");
                JSONObject msgtype = ext.getJSONObject("msgtype");
                message.setAttribute("msgtype", msgtype);
                message.setBody(new EMTextMessageBody(""));
            } catch (Exception e) {
                message.setBody(new EMTextMessageBody(messageText));
            }
        }
        message.setFrom(from);
        message.setTo(to);
        message.setMessageTime(System.currentTimeMillis());
        message.setStatus(Message.Status.SUCCESS);
        message.setMsgId(UUID.randomUUID().toString());
        // With no local conversation for the service number, nothing is saved at all.
        Conversation conversation = ChatClient.getInstance().chatManager().getConversation(from);
        if (conversation != null) {
            List<Message> allMessages = conversation.getAllMessages();
            // Starts true so an empty history accepts the message; a last robot-menu message
            // rejects it, and a last general message accepts it only if it is a session-closed
            // event. For example, an ordinary agent reply as the last message gives false, so no
            // greeting lands mid-conversation, while other extension types keep true.
            boolean received = true;
            if (!allMessages.isEmpty()) {
                Message lastMessage = allMessages.get(allMessages.size() - 1);
                MessageHelper.ExtMsgType extMsgType = MessageHelper.getMessageExtType(lastMessage);
                received = !MessageHelper.ExtMsgType.RobotMenuMsg.equals(extMsgType);
                if (MessageHelper.ExtMsgType.GeneralMsg.equals(extMsgType)) {
                    received &= KefuContext.isServiceClosedMessage(lastMessage);
                }
            }
            if (received) {
                // StaffClosed is also updated by KefuContext's listener from incoming general
                // messages, so both this history check and the live flag must agree.
                if (KefuContext.StaffClosed) {
                    ChatClient.getInstance().chatManager().saveMessage(message);
                    if (chatFragment != null && chatFragment.isAdded()) {
                        //文本消息刷新消息界面
                        chatFragment.onMessageSent();
                    }
                }
            }
        }
    }

    /**
     * Builds a fresh Retrofit client on each call and asks the helpdesk API for the tenant
     * greeting; an empty body, empty text or network failure is ignored without feedback.
     */
    private void requestGreeting() {
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://kefu.easemob.com/v1/").addConverterFactory(GsonConverterFactory.create()).build();
        retrofit.create(DollService.class).reqGreeting("YOUR_TENANT_ID").enqueue(new Callback<GreetingBean>() {
            @Override
            public void onResponse(Call<GreetingBean> call, Response<GreetingBean> response) {
                if (response.body() == null || TextUtils.isEmpty(response.body().getGreetingText())) {
                    return;
                }
                // Html.fromHtml strips the markup so the stored body is plain text.
                String message = Html.fromHtml(response.body().getGreetingText()).toString();
                saveReceivedMessage(message);
            }

            @Override
            public void onFailure(Call<GreetingBean> call, Throwable t) {

            }
        });
    }

    @Override
    public void initData() {
        setTitle("客服");
        if (!APPUtils.supportKefu()) {
            finish();
            return;
        }
        MyContext.inKefuConversation = (true);
        Bundle bundle = getIntent().getExtras();
        // Created before the bundle is filled because the fragment reads it from
        // "extra_visitor_info" in its arguments.
        visitorInfo = createVisitorInfo();
        serviceImNumber = bundle.getString("extra_service_im_number");
        bundle.putParcelable("extra_visitor_info", visitorInfo);
        // On recreation the FragmentManager restores the tagged fragment, so the whole block (card
        // sending and greeting) runs only on first creation and is not repeated.
        chatFragment = (CustomChatFragment) getSupportFragmentManager().findFragmentByTag("chatFragment");
        if (chatFragment == null) {
            chatFragment = new CustomChatFragment();
            chatFragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().add(R.id.frame, chatFragment, "chatFragment").commit();
            Bundle extraBundle = getIntent().getBundleExtra("extra_bundle");
            DollsRecordEntity.PlayListBean doll = (DollsRecordEntity.PlayListBean) extraBundle.getSerializable("doll");
            OrderInfo.OrderlistBean order = (OrderInfo.OrderlistBean) extraBundle.getSerializable("order");
            // A doll takes precedence over an order; at most one card is sent.
            if (doll != null) {
                sendDollMessage(doll);
            } else if (order != null) {
                sendOrderMessage(order);
            }
            // An empty session id means no ongoing session, and only then is the enterprise
            // welcome fetched; each branch still calls requestGreeting.
            ChatClient.getInstance().chatManager().getCurrentSessionId(serviceImNumber, new ValueCallBack<String>() {
                @Override
                public void onError(int i, String s) {
                    requestGreeting();
                }

                @Override
                public void onSuccess(String s) {
                    if (TextUtils.isEmpty(s)) {
                        ChatClient.getInstance().chatManager().getEnterpriseWelcome(new ValueCallBack<String>() {
                            @Override
                            public void onError(int i, String s) {
                                requestGreeting();
                            }

                            @Override
                            public void onSuccess(String s) {
                                // The welcome is saved before the greeting request starts, so when
                                // both pass the gates the welcome appears first.
                                if (!TextUtils.isEmpty(s)) {
                                    String message = Html.fromHtml(s).toString();
                                    saveReceivedMessage(message);
                                }
                                requestGreeting();
                            }
                        });
                    } else {
                        requestGreeting();
                    }
                }
            });
        }
    }

    /**
     * Maps account fields onto the visitor profile; the qq, companyName and email slots carry
     * level, registration time and roi, and are set only when MyContext has KefuInfo.
     */
    public VisitorInfo createVisitorInfo() {
        Data user = App.myAccount.data;
        VisitorInfo visitorInfo = ContentFactory.createVisitorInfo(null);
        visitorInfo.nickName(user.getNick());
        visitorInfo.name(user.getUser_id());
        visitorInfo.description(getString(R.string.app_name));
        visitorInfo.phone(user.phone);
        KefuInfo kefuInfo = MyContext.getKefuInfo();
        if (kefuInfo != null) {
            visitorInfo.qq("" + kefuInfo.getLevel());
            T.applyFormat("yyyy-MM-dd HH:mm");
            // registerTime is multiplied by 1000, converting seconds to milliseconds.
            visitorInfo.companyName("" + T.formatDate(App.myAccount.data.registerTime * 1000L));
            visitorInfo.email("" + kefuInfo.getRoi());
        }
        // Any positive getIsvip() adds the single tag "vip"; otherwise no vip list is set.
        if (user.getIsvip() > 0) {
            List<String> list = new ArrayList<>();
            list.add("vip");
            visitorInfo.vip(list);
        }
        return visitorInfo;
    }

    @Override
    public int getContentView() {
        return R.layout.act_kefu;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyContext.inKefuConversation = (false);
    }

    /**
     * With a null argument it falls back to the "doll" in the intent's "extra_bundle", and it
     * returns silently if that is null too.
     */
    void sendDollMessage(DollsRecordEntity.PlayListBean doll) {
        if (doll == null)
            doll = (DollsRecordEntity.PlayListBean) getIntent().getBundleExtra("extra_bundle").getSerializable("doll");
        if (doll == null)
            return;
        SimpleDateFormat fmr = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
        com.hyphenate.helpdesk.model.OrderInfo info = ContentFactory.createOrderInfo(null);
        String pic = doll.getIcon();
        String url = pic == null ? "" : pic;
        // A relative or null icon is prefixed with App.LOADIMAGE_URL; a null icon becomes "" and
        // so yields just the base URL.
        if (!url.startsWith("http"))
            url = App.LOADIMAGE_URL + url;
        // getStart_time is parsed as seconds and scaled to milliseconds; a non-numeric value
        // throws NumberFormatException here.
        info.title(doll.getDollname()).orderTitle("机器编号:" + doll.getMachine_id())
                .desc(fmr.format(new Date(Long.parseLong(doll.getStart_time()) * 1000L)))
                .imageUrl(url);
        // The text body is empty; the card content and visitor info carry everything the service
        // side shows.
        Message textMessage = Message.createTxtSendMessage("", serviceImNumber);
        textMessage.addContent(info);
        textMessage.addContent(visitorInfo);
        ChatClient.getInstance().chatManager().sendMessage(textMessage);
    }

    void sendOrderMessage(OrderInfo.OrderlistBean order) {
        SimpleDateFormat fmr = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
        String pic = "" + App.LOADIMAGE_URL;
        // Labels indexed by goodsType; Math.min clamps large values to the last entry, so
        // goodsType 12 uses index 8.
        String[] strs = {"实物", "第三方发货实物", "电话卡", "乐币", "会员", "优惠券", "包邮券", "畅玩券", "实物"};
        // original 0 marks a grab order, anything else an exchange order; e.g. original 0 and
        // goodsType 2 give "抓取订单(电话卡)".
        String origin = (order.getOriginal() == 0 ? "抓取" : "兑换") + "订单(%s)";
        String content = "订单号：" + order.getSubmitId()
                + "\n"
                + "商品类型：" + String.format(origin, strs[Math.min(order.goodsType, strs.length - 1)])
                + "\n"
                + "订单状态：" + UserDollsEntity.getStatusString(order.getStatus())
                + "\n"
                + "娃娃数量：" + order.getDollnum()
                + "\n"
                + "提交时间：" + fmr.format(new Date(order.getAddrTime() * 1000L));
        Message textMessage = Message.createTxtSendMessage(content, serviceImNumber);
        textMessage.addContent(visitorInfo);
        ChatClient.getInstance().chatManager().sendMessage(textMessage);
    }

    /**
     * A plain substring test, not a JSON check, so any text containing "choice" takes the JSON
     * path; null or empty gives false.
     */
    private boolean isChoiceMessage(String body) {
        if (!TextUtils.isEmpty(body)) {
            return body.contains("choice");
        } else {
            return false;
        }
    }
}
