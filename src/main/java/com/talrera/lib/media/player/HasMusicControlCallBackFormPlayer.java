/*
 * Wraps another player callback so that MusicControlService runs while music plays: onMusicPlay
 * starts the service, and pause, stop and error each stop it before the same event is forwarded.
 * Progress updates pass straight through with no service call.
 */
package com.talrera.lib.media.player;

import android.content.Context;
import android.content.Intent;

import com.talrera.lib.utils.MusicControlService;

/**
 * 播放控制器即包涵播放控制，也包涵消息交互的播放回调。
 */
public class HasMusicControlCallBackFormPlayer implements IMusicPlayerCallback {
	/**
	 * Every method forwards to this callback, so it must not be null.
	 */
	private final IMusicPlayerCallback callback;
	private final Context context;

	public HasMusicControlCallBackFormPlayer(Context context, IMusicPlayerCallback callback) {
		this.callback = callback;
		this.context = context;
	}

	@Override
	public void onMusicPlay() {
		context.startService(new Intent(context, MusicControlService.class));
		callback.onMusicPlay();
	}

	@Override
	public void onMusicProgressChanged(int progress) {
		callback.onMusicProgressChanged(progress);
	}

	@Override
	public void onMusicPause() {
		context.stopService(new Intent(context, MusicControlService.class));
		callback.onMusicPause();
	}

	@Override
	public void onMusicStop() {
		context.stopService(new Intent(context, MusicControlService.class));
		callback.onMusicStop();
	}

	@Override
	public void onMusicError() {
		context.stopService(new Intent(context, MusicControlService.class));
		callback.onMusicError();
	}

}
