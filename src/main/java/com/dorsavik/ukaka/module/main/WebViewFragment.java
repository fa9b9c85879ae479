/*
 * Hosts a web page in an X5 WebView inside a fragment and bridges it to native features. The start
 * URL and flags come from fragment arguments, and the first load carries timestamped, signed
 * headers. Pages on the app's own host also get client and user info. Page scripts call native
 * code through an object named "client", and native results go back by running page functions such
 * as app.pay_callback, app.share_callback and getAddrById, driven by EventBus events and
 * onActivityResult. After each page finishes, its HTML is sent back through getSource, and a meta
 * right-top tag decides, via the main-thread handler, whether the top-right button shows.
 */
package com.dorsavik.ukaka.module.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.talrera.compose.bean.AliPayH5Resp;
import com.talrera.compose.bean.ShareRespond;
import com.talrera.compose.main.ComposeManager;
import com.talrera.compose.util.MD5;
import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.bean.MiniPaySuccess;
import com.dorsavik.ukaka.bean.WebInfo;
import com.dorsavik.ukaka.bean.account.Account;
import com.dorsavik.ukaka.bean.account.Data;
import com.dorsavik.ukaka.bean.address.Address;
import com.dorsavik.ukaka.bean.other.EventTypes;
import com.dorsavik.ukaka.bean.other.WebShareParam;
import com.dorsavik.ukaka.constant.MyConstants;
import com.dorsavik.ukaka.module.address.AddressListActivity;
import com.dorsavik.ukaka.module.app.App;
import com.dorsavik.ukaka.module.app.AppConfig;
import com.dorsavik.ukaka.module.app.MsgEvent;
import com.dorsavik.ukaka.module.base.CompatFragment;
import com.dorsavik.ukaka.module.home.HomeActivity;
import com.dorsavik.ukaka.module.home.HomeActivityV2;
import com.dorsavik.ukaka.module.invite.InputInvitationCodeActivity;
import com.dorsavik.ukaka.module.invite.ShareDialog;
import com.dorsavik.ukaka.repository.AppExecutors;
import com.dorsavik.ukaka.util.ALMd5;
import com.dorsavik.ukaka.util.APPUtils;
import com.dorsavik.ukaka.util.FormatUtils;
import com.dorsavik.ukaka.util.LogUtil;
import com.dorsavik.ukaka.util.ToastUtil;
import com.tencent.smtt.export.external.extension.proxy.ProxyWebChromeClientExtension;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class WebViewFragment extends CompatFragment {

	@BindView(R.id.webView)
	WebView mWebView;
	@BindView(R.id.toolbar) Toolbar toolbar;
	@BindView(R.id.tv_title) TextView tvTitle;
	@BindView(R.id.tv_right) TextView tvRight;
	@BindView(R.id.root_view)
	LinearLayout rootView;
	@BindView(R.id.iv_share) ImageView ivShare;
	@BindView(R.id.iv_close) ImageView ivClose;

	private String url;//浏览器初始加载的url
	/**
	 * Toolbar height in pixels, measured once the toolbar is laid out; it stays 0 until the posted
	 * setup runnable runs, and is converted to dp before pages receive it.
	 */
	private int headHeight;
	/**
	 * From the "tag" argument; when it is 1, coming back to this fragment after a pause finishes
	 * the host activity instead of reloading.
	 */
	private int tag;
	String apiUrl = AppConfig.PHP_API_URL;// 请求头Referer及微信支付页的基础地址

	/**
	 * Matched in onActivityResult to hand the picked files to whichever pending file-chooser
	 * callback is set.
	 */
	public final static int REQUEST_FILE_CHOOSER = 2019;
	public final static int REQUEST_ADDRESS = 2020;//选择收货地址
	/**
	 * Used when a payment scheme URL is opened; in h5pay mode, any result for this code posts
	 * AliPayH5Resp and finishes the activity.
	 */
	private final int REQUEST_ALIPAY_H5 = 9988;

	/**
	 * Set by onShowFileChooser; it is answered either with the picked URIs or with null by
	 * cancelCallback, then cleared so it is not answered twice.
	 */
	private ValueCallback<Uri[]> filePathCallback;
	private ValueCallback<Uri> uploadCallback;//专供android5.0以下

	private boolean noToolbar;//控制标题栏
	private boolean needReload;//返回时各否需要刷新页面
	/**
	 * Set in onPause and never reset, so every onResume after the first pause takes the finish or
	 * reload path.
	 */
	private boolean paused;
	private boolean isH5Pay;//直接加载html后支付
	private String title;
	private int statusCode;
	/**
	 * True for the two shop H5 URLs or when hosted by WebViewActivity; it forces the back-arrow
	 * icon in onPageFinished.
	 */
	private boolean shopPage;
	/**
	 * goBackOrFinish only steps back through history while this is false; onPageFinished clears
	 * it.
	 */
	private boolean loading;
	/**
	 * When set, the next onPageFinished clears the WebView history, and the flag is then reset.
	 */
	private boolean clearHistoryPending;
	/**
	 * Target of the top-right button, read from the scheme attribute of the right-top meta tag;
	 * http values load in this WebView, and other values go to APPUtils.jumpUrl.
	 */
	private String rightScheme;
	/**
	 * 控制右上角按钮的显示和隐藏
	 */
	private Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// what 0 shows tvRight with msg.obj as its text; what 1 hides it; any other value is
			// ignored.
			switch (msg.what) {
				case 0://显示
					String content = (String) msg.obj;
					tvRight.setVisibility(View.VISIBLE);
					tvRight.setText(content);
					break;
				case 1://隐藏
					tvRight.setVisibility(View.GONE);
					break;
			}
		}
	};


	@Override
	public int getLayoutId() {
		return 0;
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.ac_webview, container, false);
		// Fills the @BindView fields and wires the @OnClick handler; they are null until this
		// runs.
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// getArguments() must be non-null; newInstance sets url, tag and h5pay, while noToolbar
		// and reload default to false when absent.
		url = getArguments().getString("url", "");
		// Setup is posted so the toolbar has been measured and getHeight is real; all WebView
		// configuration and the first load happen inside this runnable, after onViewCreated
		// returns.
		toolbar.post(new Runnable() {
			@Override
			public void run() {
				headHeight = toolbar.getHeight();
				noToolbar = getArguments().getBoolean("noToolbar", false);
				needReload = getArguments().getBoolean("reload", false);
				// null makes updateToolbarVisibility read hidehead from the initial url.
				updateToolbarVisibility(null);
				tag = getArguments().getInt("tag", 0);
				isH5Pay = getArguments().getBoolean("h5pay", false);
				shopPage = TextUtils.equals(url, AppConfig.Shop_Order_H5) || TextUtils.equals(url, AppConfig.Shop_Collect_H5) || getActivity() instanceof WebViewActivity;

				// WebView加载web资源
				getActivity().getWindow().setFormat(PixelFormat.TRANSLUCENT);
				WebView.setWebContentsDebuggingEnabled(false);
				mWebView.getSettings().setJavaScriptEnabled(true);
				mWebView.getSettings().setSupportZoom(true);
				mWebView.getSettings().setBuiltInZoomControls(true);
				mWebView.getSettings().setDomStorageEnabled(true);
				mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
				mWebView.getSettings().setUseWideViewPort(true);
				mWebView.getSettings().setLoadWithOverviewMode(true);
				mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
				mWebView.getSettings().setAllowFileAccess(true);
				mWebView.getSettings().setMixedContentMode(2);
				// Appends "/ukaka" to the default user agent, giving pages a suffix they can
				// match.
				mWebView.getSettings().setUserAgentString(mWebView.getSettings().getUserAgentString() + "/ukaka");

				// Downloads are not handled in the WebView; the URL is passed to an external
				// browsable ACTION_VIEW intent.
				mWebView.setDownloadListener(new DownloadListener() {
					public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
						Intent intent = new Intent(Intent.ACTION_VIEW);
						intent.addCategory(Intent.CATEGORY_BROWSABLE);
						intent.setData(Uri.parse(url));
						startActivity(intent);
					}
				});


				// In h5pay mode, url holds HTML markup rather than an address, and it is loaded as
				// a document with no base URL.
				if (isH5Pay) {
					mWebView.loadDataWithBaseURL(null, url, "text/html", "UTF-8", "");
				} else if (!TextUtils.isEmpty(url)) {
					Map<String, String> headers = new HashMap<>();
					// Unix seconds as a string, for example 1700000000123 ms gives "1700000000".
					String timestamp = "" + System.currentTimeMillis() / 1000;
					String key = FormatUtils.getStringRandom(6);
					headers.put("timestamp", timestamp);//时间戳
					headers.put("key", key);//六位随机数
					headers.put("os", "android");
					headers.put("version", App.curVersion);
					// sessionId, username and sign are only sent when the URL's host equals the
					// PHP_API_URL host.
					if (isOwnPage(url)) {
						headers.put("sessionId", Account.curSid());
					}
					headers.put("Referer", apiUrl);//域名变了记得改这里
					if (isOwnPage(url) && App.myAccount != null && App.myAccount.data != null) {
						headers.put("username", App.myAccount.data.userId);
						// sign is md5(md5(timestamp + userId + fixed suffix) + key), built from
						// the same timestamp and key sent in the headers above.
						headers.put("sign", ALMd5.encode(ALMd5.encode(timestamp + App.myAccount.data.userId + "YOUR_SIGN_KEY") + key));
					}
					System.out.println("header:" + headers.toString());
					// These headers apply to this initial request only; later navigations inside
					// the page do not carry them.
					mWebView.loadUrl(url, headers);
				}
				LogUtil.dx("WebViewFragment webUrl=" + url);

				mWebView.setWebChromeClient(new MyWebChromeClient());
				mWebView.setWebViewClient(new MyWebViewClient());

				AndroidJavaScript mAndroidJavaScript = new AndroidJavaScript();
				// Exposes AndroidJavaScript to page scripts as window.client; onPageFinished calls
				// getSource through this name.
				mWebView.addJavascriptInterface(mAndroidJavaScript, "client");

				// After a back or forward navigation, hidehead is re-evaluated against the URL now
				// shown.
				mWebView.setWebChromeClientExtension(new ProxyWebChromeClientExtension(){

					@Override
					public void onBackforwardFinished(int i) {
						updateToolbarVisibility(mWebView.getUrl());
					}
				});

				boolean bool = false;
				// Only logged: whether the X5 engine extension is available.
				if (mWebView.getX5WebViewExtension() != null) {
					bool = true;
				}
				LogUtil.d("是否使用x5内核:" + bool);
			}
		});
	}

	/**
	 * noToolbar and reload are not set here, so fragments built this way keep the toolbar and do
	 * not reload on resume.
	 */
	public static WebViewFragment newInstance(String url, int tag, boolean isH5pay) {
		Bundle bundle = new Bundle();
		bundle.putString("url", url);
		bundle.putInt("tag", tag);
		bundle.putBoolean("h5pay", isH5pay);
		WebViewFragment fragment = new WebViewFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	/**
	 * 执行js返回给webview
	 */
	private void shareCallback(int status, String source, String error) {
		// Each value is quoted as a JavaScript string, e.g. status 3, source "sms", error "x"
		// gives '3','sms','x'.
		String params = "'" + status + "','" + source + "','" + error + "'";
		WebView webView = mWebView;
		if (webView != null) {
			webView.loadUrl("javascript:app.share_callback(" + params + ")");
		}

		// Codes 1 to 5 also show a toast; any other code only reaches the page callback.
		switch (status) {
			case 1://成功
				ToastUtil.showToast(getContext(), "分享成功");
				break;
			case 2://取消
				ToastUtil.showToast(getContext(), "分享取消");
				break;
			case 3://失败
				ToastUtil.showToast(getContext(), "分享失败");
				break;
			case 4:
			case 5:
				ToastUtil.showToast(getContext(), "分享出现错误");
				break;
		}
	}

	/**
	 * The chooser's result comes back to onActivityResult under REQUEST_FILE_CHOOSER.
	 */
	private void chooseFile(String mime) {
		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.addCategory(Intent.CATEGORY_OPENABLE);
		i.setType(mime);
		startActivityForResult(Intent.createChooser(i, "File Browser"), REQUEST_FILE_CHOOSER);
	}

	/**
	 * 只有本应用H5域名下的页面才拿得到会话和用户信息
	 */
	private boolean isOwnPage(String pageUrl) {
		// Compares hosts only, so any scheme or path on the API host matches, while other
		// subdomains do not; a null URL or one without a host gives false.
		return pageUrl != null && TextUtils.equals(Uri.parse(pageUrl).getHost(), Uri.parse(AppConfig.PHP_API_URL).getHost());
	}

	/**
	 * Runs at the start of each own-host page and sets window.clientInfo there; avatar and nick
	 * are included only when account data is present.
	 */
	private void injectClientInfo() {
		WebInfo webInfo = new WebInfo();
		webInfo.platform = "Android";
		webInfo.appName = App.mContext.getString(R.string.my_app_name);
		webInfo.downFrom = App.downLoadUrl;
		webInfo.version = App.curVersion;
		webInfo.imei = MyConstants.IMEI;
		webInfo.userId = Account.curUid();
		webInfo.sessionId = Account.curSid();
		Data data = App.myAccount != null ? App.myAccount.data : null;
		if (data != null) {
			webInfo.avatar = data.avatar;
			webInfo.nick = data.nick;
		}
		webInfo.newSeckill = 1;
		webInfo.payMethod = 1;//wechat pay
		webInfo.headHeight = APPUtils.px2dp(headHeight);

		// fastjson output is inserted as an object literal, e.g.
		// window.clientInfo={"platform":"Android",...}.
		String js = String.format("window.clientInfo=%s", JSON.toJSONString(webInfo));
		mWebView.evaluateJavascript(js, null);
	}

	private void updateToolbarVisibility(String url) {
		// hidehead is read from the given URL, or from the initial url when that is empty; any
		// value containing "1", such as hidehead=1 or hidehead=10, hides the toolbar, and
		// noToolbar hides it regardless.
		String hidehead = APPUtils.getValueByName(TextUtils.isEmpty(url) ? this.url : url, "hidehead");
		if (noToolbar || (!TextUtils.isEmpty(hidehead) && hidehead.contains("1"))) {
			hide(toolbar);
		} else {
			show(toolbar);
		}
	}

	/**
	 * 取消文件选择回调
	 */
	public void cancelCallback() {

		// Answering null tells the WebView the selection ended with no file, so a later chooser
		// can be opened.
		if (filePathCallback != null) {
			filePathCallback.onReceiveValue(null);
			filePathCallback = null;
		}

		if (uploadCallback != null) {
			uploadCallback.onReceiveValue(null);
			uploadCallback = null;
		}
	}

	/**
	 * 不以http开头的链接补全图片地址前缀
	 */
	public String compatibleHttp(String url) {
		if (!url.startsWith("http")) {
			url = App.LOADIMAGE_URL + url;
		}
		return url;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Checked before resultCode, so success and cancel alike post AliPayH5Resp and finish the
		// activity.
		if (isH5Pay && requestCode == REQUEST_ALIPAY_H5) {//支付宝H5支付结果回调
			AliPayH5Resp msg = new AliPayH5Resp();
			EventBus.getDefault().post(msg);
			activity.finish();
			return;
		}
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == 520) {//跳转到地址管理返回后
				mWebView.loadUrl("javascript:app.addr_callback()");
			} else if (requestCode == 1001) {
				mWebView.reload();
			} else if (requestCode == REQUEST_FILE_CHOOSER) {
				if (filePathCallback != null) {
					Uri[] results = null;
					// A multi-select arrives in ClipData and a single pick in the data string; if
					// both are present, the data string replaces the clip list, e.g. 3 clip items
					// plus a data string give an array of 1.
					String dataString = intent.getDataString();
					ClipData clipData = intent.getClipData();
					if (clipData != null) {
						results = new Uri[clipData.getItemCount()];
						for (int i = 0; i < clipData.getItemCount(); i++) {
							ClipData.Item item = clipData.getItemAt(i);
							Uri uri = item.getUri();
							results[i] = uri;
						}
					}
					if (dataString != null)
						results = new Uri[]{Uri.parse(dataString)};
					// results stays null when neither source is present, which the page treats
					// like a cancel.
					filePathCallback.onReceiveValue(results);
					filePathCallback = null;
				} else if (uploadCallback != null) {
					// The pre-5.0 callback takes a single Uri.
					uploadCallback.onReceiveValue(intent.getData());
					uploadCallback = null;
				}
			} else if (requestCode == REQUEST_ADDRESS) {//选择地址
				// A picked address is passed to getAddrById as a JSON object literal; no address
				// means the user managed addresses, and the function is called with no argument.
				Address address = (Address) intent.getSerializableExtra("data");
				if (address != null) {
					String addrJson = JSON.toJSONString(address);
					mWebView.loadUrl("javascript:getAddrById(" + addrJson + ")");
				} else {//管理地址
					mWebView.loadUrl("javascript:getAddrById()");
				}
			}
		} else {
			// Any result other than RESULT_OK, for any request code, answers pending file
			// callbacks with null.
			cancelCallback();
		}
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Pairs with unregister in onDestroy; EventBus calls the onEventMainThread overloads on
		// the main thread, matched by event parameter type.
		EventBus.getDefault().register(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		paused = true;
	}

	@Override
	public void onResume() {
		super.onResume();
		if (paused) {
			// tag 1 wins over needReload: the activity is finished rather than the page reloaded.
			if (tag == 1 || needReload) {
				if (tag == 1) {
					getActivity().finish();
				} else if (needReload) {
					mWebView.reload();
				}
			}
		}
	}

	@Override
	public void onDestroy() {
		// The WebView is stopped, detached from its client and destroyed before super.onDestroy;
		// nulling it lets the posted enterUrl runnable skip a destroyed view.
		try {
			if (mWebView != null) {
				mWebView.stopLoading();
				mWebView.removeAllViewsInLayout();
				mWebView.removeAllViews();
				mWebView.setWebViewClient(null);
				mWebView.destroy();
				mWebView = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		EventBus.getDefault().unregister(this);
		if (handler != null) {
			// Drops queued show or hide messages so they cannot reach tvRight after the view is
			// gone.
			handler.removeCallbacksAndMessages(null);
		}
		super.onDestroy();
	}

	@Override
	@SuppressLint("NewApi")
	public void onEventMainThread(MsgEvent event) {
		// The first argument to app.pay_callback is '1' for success and '0' for cancel, followed
		// by the payment channel and a message.
		int what = event.what;
		if (what == MyConstants.EVENT_CANCEL_WXPAY) {//微信取消
			mWebView.evaluateJavascript("app.pay_callback('0','weixin','支付取消')", null);
		} else if (what == MyConstants.EVENT_ALIPAY_SUCCESS) {//支付成功
			mWebView.evaluateJavascript("app.pay_callback('1','alipay','支付成功')", null);
		} else if (what == MyConstants.EVENT_ALIPAY_CANCEL) {//支付宝支付取消
			mWebView.evaluateJavascript("app.pay_callback('0','alipay','支付取消')", null);
		} else if (what == MyConstants.EVENT_NETWORK_CHANGE) {
			// For this event, obj must be a Boolean; the cast unboxes it.
			boolean isRegister = (boolean) event.obj;
			if (isRegister) {//注册成功后刷新页面,获取用户积分
				mWebView.reload();
			}
		}
	}

	@SuppressLint("NewApi")
	public void onEventMainThread(EventTypes.ALPaySuccess event) {
		mWebView.evaluateJavascript("app.pay_result('1')", null);
	}

	public void onEventMainThread(ShareRespond event){
		if(event != null){
			String shareType = event.sharePlatform;
			// Code 1 means success to shareCallback; for any other code, event.msg becomes the
			// error text.
			int statusCode = event.code;
			String errorMsg = "";
			if(statusCode != 1){
				errorMsg += event.msg;
			}
			shareCallback(statusCode, shareType, errorMsg);
		}
	}

	public void onEventMainThread(MiniPaySuccess event){
		mWebView.evaluateJavascript("app.mini_pay_succ()", null);
	}

	public class MyWebChromeClient extends WebChromeClient {
		/**
		 * Private constructor: only this fragment creates the client, which writes straight into
		 * the fragment's fields and views.
		 */
		private MyWebChromeClient() {}

		@Override
		public void onReceivedTitle(WebView webView, String title) {
			super.onReceivedTitle(webView, title);
			tvTitle.setText(title);
		}

		@Override
		public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
			// Replaces any callback still pending from an earlier chooser.
			WebViewFragment.this.filePathCallback = filePathCallback;
			String acceptType;
			String mime = "*/*";
			if (fileChooserParams == null) {
				acceptType = mime;
			} else {
				if (fileChooserParams.getAcceptTypes() == null || fileChooserParams.getAcceptTypes().length <= 0) {
					acceptType = mime;
				} else {
				acceptType = fileChooserParams.getAcceptTypes()[0];
				}
			}
			String mimeType = TextUtils.isEmpty(acceptType) ? mime : acceptType;
			chooseFile(mimeType);
			// Returning true means this code owns the chooser and will answer filePathCallback in
			// onActivityResult or cancelCallback.
			return true;
		}

		// For Android 5.0以下
		@Override
		public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
			super.openFileChooser(uploadFile, acceptType, capture);
			uploadCallback = uploadFile;
			String mime = "*/*";
			String mimeType = TextUtils.isEmpty(acceptType) ? mime : acceptType;
			chooseFile(mimeType);
		}

	}

	public class MyWebViewClient extends WebViewClient {
		/**
		 * Starts true and turns false after the one-time script redirect on Android 4.4.3 or
		 * 4.4.4, so later tenpay URLs in this client are not wrapped again.
		 */
		boolean tenpayLoaded = true;//只重定向一次

		private MyWebViewClient() {}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap loadedImage) {
			super.onPageStarted(view, url, loadedImage);
			// Only own-host pages get window.clientInfo with the session ID.
			if (isOwnPage(url)) {
				injectClientInfo();
			}
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView webView, String url) {
			if(url == null){
				return false;
			}
			Log.d("wetool", "shouldOverrideUrlLoading: " + url);
			// The fragment's url follows each intercepted navigation, so isOwnPage in enterUrl and
			// getSign, and the hidehead fallback, use the latest URL.
			WebViewFragment.this.url = url;
			// Payment schemes go to an external app under REQUEST_ALIPAY_H5; if none can start, a
			// toast shows, and the WebView never loads the URL either way.
			if (url.startsWith("weixin://") || url.startsWith("alipays://") || url.startsWith("alipay")) {
				try {
					Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
					startActivityForResult(intent, REQUEST_ALIPAY_H5);
				} catch (Exception e) {
					ToastUtil.showToast(getContext(), "未安装支付客户端");
				}
				return true;
			} else if (url.startsWith("sinaweibo://")) {
				try {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
				} catch (ActivityNotFoundException e) {
					ToastUtil.showToast(getContext(), "请安装微博客户端");
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://c.weibo.cn/client/guide/download")));
				}
				return true;
			} else if (url.startsWith("app://")) {
				if (url.contains("addressPage")) {
					Intent intent = new Intent(getContext(), AddressListActivity.class);
					intent.setAction(Intent.ACTION_PICK);
					startActivityForResult(intent, REQUEST_ADDRESS);
				}
				APPUtils.jumpUrl(getContext(), url);
				return true;
			} else if (url.contains("wx.tenpay.com")) {
				String version = Build.VERSION.RELEASE;
				if ("4.4.3".equals(version) || "4.4.4".equals(version)) {
					if (tenpayLoaded) {
						String url1 = "<script>window.location.href=\"" + url + "\";</script>";
						webView.loadDataWithBaseURL(apiUrl, url1,
								"text/html", "utf-8", null);
						tenpayLoaded = false;
					}
					return false;
				}
				return super.shouldOverrideUrlLoading(webView, url);
			} else {
				return super.shouldOverrideUrlLoading(webView, url);
			}
		}

		@Override
		public void onPageFinished(WebView webView, String url) {
			// hidehead is checked for each finished page; the method ends by sending the page HTML
			// to client.getSource to drive the top-right button.
			updateToolbarVisibility(url);
			loading = false;
			if (clearHistoryPending) {
				mWebView.clearHistory();
			}
			clearHistoryPending = false;
			// A back arrow shows for shop pages or when there is history; otherwise the icon is
			// removed, and the close button is hidden in every branch.
			if (shopPage || mWebView.canGoBack()) {
				toolbar.setNavigationIcon(R.drawable.ww_icon_jiantou);
				hide(ivClose);
			} else if (!mWebView.canGoBack() && getActivity() instanceof HomeActivity) {
				toolbar.setNavigationIcon(null);
				hide(ivClose);
			} else {
				toolbar.setNavigationIcon(null);
				hide(ivClose);
			}
			//使用 js 获取网页源码
			webView.loadUrl("javascript:window.client.getSource('<head>'+" +
					"document.getElementsByTagName('html')[0].innerHTML+'</head>');");
			super.onPageFinished(webView, url);
		}

		@Override
		public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
			// Any SSL error cancels that load rather than proceeding.
			sslErrorHandler.cancel();
		}
	}

	/**
	 * js交互接口
	 */
	public class AndroidJavaScript {

		/**
		 * js调用分享
		 */
		@JavascriptInterface
		public void share(String info) {
			LogUtil.d("打印js调用:" + info);
			// Bridge calls arrive off the UI thread, so the dialog is shown via runOnUiThread.
			showShareDialogAsync(info);
		}

		/**
		 * 关闭webView的标签界面
		 */
		@JavascriptInterface
		public void closePage() {
			getActivity().finish();
		}

		@JavascriptInterface
		public void enterUrl() {
			// Only pages on the API host, judged by the current url, receive user info; other
			// pages get nothing. Unlike injectClientInfo, avatar and nick are not included.
			if (!isOwnPage(url)) {
				return;
			}
			WebInfo webInfo = new WebInfo();
			webInfo.platform = "Android";
			webInfo.appName = App.mContext.getString(R.string.my_app_name);
			webInfo.downFrom = App.downLoadUrl;
			webInfo.version = App.curVersion;
			webInfo.imei = MyConstants.IMEI;
			webInfo.userId = Account.curUid();
			webInfo.sessionId = Account.curSid();
			webInfo.newSeckill = 1;
			webInfo.payMethod = 1;//wechat pay
			webInfo.headHeight = APPUtils.px2dp(headHeight);
			final String msg = JSON.toJSONString(webInfo);
			// The WebView may only be touched on the main thread, so the call to app.getUserInfo
			// is posted through the handler.
			handler.post(new Runnable() {
				@Override
				public void run() {
					if (mWebView != null) {
						mWebView.loadUrl("javascript:app.getUserInfo(" + msg + ")");
					}
				}
			});
		}

		@JavascriptInterface
		public void pageBack() {
			// Routed through back(), which moves to the main thread before touching the WebView.
			back();
		}

		@JavascriptInterface
		public String getSign(String key) {
			// Other hosts get null; the sign is the MD5 hex of key + "&key=" + the fixed suffix,
			// e.g. "a=1&b=2" hashes "a=1&b=2&key=…".
			if (!isOwnPage(url)) {
				return null;
			}
			String params = MD5.hexDigest(key + "&key=YOUR_SIGN_KEY");
			return params;
		}

		@JavascriptInterface
		public void shareCopywriting(String msg) {
			FormatUtils.copyText(getContext(), msg);
			ToastUtil.showToast(getContext(), "文字已复制到剪切板");
			// The text is always copied; the WeChat launcher is opened as a new task only when the
			// share config check passes.
			if (ComposeManager.getShareManager().checkWxConfig()) {
				Intent intent = new Intent();
				ComponentName cop = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
				intent.setAction(Intent.ACTION_MAIN);
				intent.addCategory(Intent.CATEGORY_LAUNCHER);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.setComponent(cop);
				startActivity(intent);
			}
		}

		/**
		 * 跳转到商城
		 */
		@JavascriptInterface
		public void goToMall() {
			HomeActivityV2.start(activity, 1);
		}

		@JavascriptInterface
		public void goToWebView(String url) {
			WebViewActivity.toWebView(activity, url);
		}

		/**
		 * 刷新娃娃列表
		 */
		@JavascriptInterface
		public void refreshDollList() {
			EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_SHOW_ORDER));
		}

		/**
		 * 刷新订单列表
		 */
		@JavascriptInterface
		public void refreshOrder() {
			// Posts the constant itself, not a MsgEvent, so only subscribers taking that value's
			// type receive it.
			EventBus.getDefault().post(MyConstants.EVENT_FLUSH_ORDER_DETAIL);
		}

		@JavascriptInterface//刷新H5页面签到按钮状态
		public void refreshSign(){
			EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_REFRESH_HOME_SIGN));
		}

		@JavascriptInterface
		public void getSource(String saveSource) {
			LogUtil.d("html=" + saveSource);
			Document doc = Jsoup.parse(saveSource);

			// A quick text check first: a page that never mentions right-top hides the button
			// without running the selector.
			if (!doc.toString().contains("right-top")) {
				handler.sendEmptyMessage(1);
			} else {
				Element element = doc.select("meta[name=right-top]").first();
				if (element == null) {
					handler.sendEmptyMessage(1);
					return;
				}
				final String text = element.attr("content");
				final String scheme = element.attr("scheme");

				// Written on the bridge thread and read by the click handler on the UI thread; it
				// is updated even when content is empty, in which case the button's visibility is
				// left as it was.
				rightScheme = scheme;
				if (!TextUtils.isEmpty(text)) {
					Message msg = Message.obtain();
					msg.obj = text;
					msg.what = 0;
					handler.sendMessage(msg);
				}
			}
		}
	}

	private void showShareDialogAsync(String info) {
		// The bridge thread cannot show dialogs, so the work is moved to the UI thread.
		activity.runOnUiThread(() -> showShareDialog(info));
	}

	private void showShareDialog(String info) {

		WebShareParam webShareParam = null;
		// Only text starting with "{" is parsed as WebShareParam; anything else shows no dialog.
		if (info != null && info.startsWith("{")) {
			webShareParam = JSON.parseObject(info, WebShareParam.class);
		}
		if (webShareParam == null) return;
		ShareDialog.newInstance(getContext(), webShareParam, false).showAllowingLoss(getChildFragmentManager(), null);
	}

	@OnClick({R.id.iv_close, R.id.iv_share, R.id.tv_right})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.iv_close://自定义关闭
				getActivity().finish();
				break;
			case R.id.iv_share:
				// Sharing from the top bar is handed to the page's app.share_top function.
				mWebView.loadUrl("javascript:app.share_top()");
				break;
			case R.id.tv_right://右上角按钮
				// Empty text does nothing; the invitation-code label opens that screen no matter
				// what rightScheme holds; otherwise rightScheme decides where to go.
				if (TextUtils.isEmpty(tvRight.getText())) {
					break;
				}
				if (TextUtils.equals(tvRight.getText(), getString(R.string.input_invitation_code))) {//填写邀请码
					startActivity(new Intent(getContext(), InputInvitationCodeActivity.class));
					break;
				}
				if (TextUtils.isEmpty(rightScheme)) {
					break;
				}
				if (rightScheme.startsWith("http")) {
					mWebView.loadUrl(rightScheme);
				} else {
					APPUtils.jumpUrl(getContext(), rightScheme);
				}
				break;
		}
	}

	public void back() {
		// back() can be reached from the bridge thread through pageBack, so the work is moved to
		// the main thread.
		AppExecutors.mainThread().execute(this::goBackOrFinish);
	}

	private void goBackOrFinish() {
		// Steps back only when not loading and there is history; otherwise the host activity is
		// finished.
		if (!loading && mWebView.canGoBack()) {
			mWebView.goBack();
		} else {
			getActivity().finish();
		}
	}
}
