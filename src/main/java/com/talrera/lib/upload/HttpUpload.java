/*
 * Uploads by sending a TalreraHttp GET to a fixed URL, with the file path as a parameter named by
 * key, and reports the response body as the result. The client from the latest upload is kept so
 * cancel can stop it.
 */
package com.talrera.lib.upload;

import com.talrera.lib.http.CommonResponseListenner;
import com.talrera.lib.http.TalreraHttp;
import com.talrera.lib.http.TalreraRequestParams;
import com.talrera.lib.http.TalreraResponse;

public class HttpUpload implements IUpload {
	private final String url;
	/**
	 * Replaced on each upload; cancel acts only on the latest one.
	 */
	TalreraHttp client;

	public HttpUpload(String url) {
		this.url = url;
	}

	@Override
	public void cancel() {
		if (client != null) {
			client.cancel();
		}
	}

	@Override
	public void upload(String key, String filePath, final IUploadCallback callback) {
		TalreraRequestParams params = new TalreraRequestParams(url);
		params.add(key, filePath);
		client = TalreraHttp.createHttp();
		client.get(params, String.class, new CommonResponseListenner<String>() {

			@Override
			public void onFailed(Exception error, int responseCode) {
				if (callback != null) {
					// Reports code 0, not responseCode.
					callback.onUploadFail(0);
				}
			}

			@Override
			public void onSucceed(TalreraResponse<String> response) {
				String key = response.get();
				if (callback != null) {
					callback.onComplete(key);
				}
			}
		});
	}
}
