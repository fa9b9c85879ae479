/*
 * Uploads a file in two steps. First, upload asks the server at url for a token, sending the
 * Type's type, ext and optional bucket. On success, putWithToken hands the file, key and token to
 * the imported UploadManager, and the last path segment of the returned key goes to the callback.
 * A shared static Configuration sets chunking, timeouts and the zone for every instance.
 */
package com.talrera.lib.upload;

import android.text.TextUtils;
import android.util.Log;

import com.talrera.lib.http.CommonResponseListenner;
import com.talrera.lib.http.TalreraHttp;
import com.talrera.lib.http.TalreraRequestParams;
import com.talrera.lib.http.TalreraResponse;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import org.json.JSONObject;

public class QiniuUpload implements IUpload {
	private final String url;
	/**
	 * Files above the 512 KB threshold are sent in 256 KB pieces; smaller files go in one request.
	 */
	public static Configuration config = new Configuration.Builder().chunkSize(256 * 1024) // 分片上传时的分片大小
			.putThreshhold(512 * 1024) // 启用分片上传阀值
			.connectTimeout(10) // 链接超时（秒）
			.responseTimeout(60) // 服务器响应超时（秒）
			.recorder(null) // 分片上传时，已上传片记录器
			.recorder(null, null)
			.zone(FixedZone.zone2).build();
	private final Type uploadType;

	public QiniuUpload(String url, Type uploadType) {
		this.url = url;
		this.uploadType = uploadType;
	}

	@Override
	public void cancel() {

	}

	@Override
	public void upload(final String key, final String filePath, final IUploadCallback callback) {
		// An empty path ends the call silently, and no callback method fires.
		if (TextUtils.isEmpty(filePath)) {
			return;
		}
		TalreraRequestParams params = new TalreraRequestParams(url);
		params.add("type", uploadType.type);
		params.add("ext", uploadType.ext);
		if (!TextUtils.isEmpty(uploadType.bucket)) {
			params.add("bucket", uploadType.bucket);
		}
		TalreraHttp client = TalreraHttp.createHttp();
		client.get(params, QiniuInfo.class, new CommonResponseListenner<QiniuInfo>() {

			@Override
			public void onSucceed(TalreraResponse<QiniuInfo> response) {
				QiniuInfo info = response.get();
				// The token has arrived; the actual upload starts here, so success is reported
				// only after this second step.
				putWithToken(key, filePath, info, callback);
			}

			@Override
			public void onFailed(Exception error, int responseCode) {
				// A failed token request passes its responseCode through.
				callback.onUploadFail(responseCode);
			}
		});
	}

	/**
	 * 
	 * @param filePath 要上传的文件路径
	 * @param info 含上传token的信息
	 */
	private void putWithToken(String key, String filePath, QiniuInfo info, final IUploadCallback callback) {
		if (TextUtils.isEmpty(filePath)) {
			return;
		}
		// Without token info the method returns and no callback fires.
		if (info == null) {
			return;
		}
		UploadManager uploadManager = new UploadManager(config);
		uploadManager.put(filePath, key, info.getToken(), new UpCompletionHandler() {
			@Override
			public void complete(String key, ResponseInfo info, JSONObject res) {
				Log.i("qiniu \u8fd4\u56de key", "" + key + ",\r\n  info zz" + info + ",\r\n  res zz" + res);
				// When res is null, no callback runs.
				if (res != null) {
					try {
						String url = res.getString("key");
						// Keeps only the last path segment: "avatars/u1/a.png" becomes "a.png",
						// and a key with no "/" is kept whole.
						String[] array = url.split("/");
						if (array != null && array.length > 0) {
							url = array[array.length - 1];
						}
						if (callback != null) {
							if (url != null) {
								callback.onComplete(url);
							} else {
								callback.onUploadFail(-1);
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}, null);
	}
}
