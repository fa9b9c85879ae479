/*
 * Plays one audio source at a time through an IjkMediaPlayer and reports play, pause, stop, error
 * and once-a-second progress to a callback. Each play call releases the current player, stores the
 * source and its kind, and build creates a fresh player that prepares asynchronously; the prepared
 * listener clears isPreparing and calls startPlayback. While isPreparing is set, pause, resume and
 * isPlaying treat the player as not ready. A main-looper Handler drives progressRunnable, which
 * counts seconds up from 1, or down from the track duration when count-down is requested.
 * Completion without looping, and errors, release the player before notifying.
 */
package com.talrera.lib.media.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class MusicPlayer implements IMusicPlayerEngine {
	/**
	 * True from just before prepareAsync until the prepared listener runs or the player is
	 * released.
	 */
	public boolean isPreparing = false;
	/**
	 * 播放器
	 */
	private IjkMediaPlayer player;

	/**
	 * 应用声音路径
	 */
	private String path;
	/**
	 * 获取声音路径
	 */
	private Uri uri;

	/**
	 * Kept apart from the player so that a value set before play is applied to every new player
	 * that build creates.
	 */
	private boolean looping;

	/**
	 * 类型
	 */
	private MusicSourceType sourceType = MusicSourceType.AL_MUSIC_TYPE_STRING_PATH;

	/**
	 * 执行对象
	 */
	private Handler handler;

	/**
	 * 目前的进度
	 */
	private int progress = 0;

	/**
	 * 是否倒计时
	 */
	private boolean countDown = false;

	private Context context;

	/**
	 * 进度监控线程
	 */
	private Runnable progressRunnable = new Runnable() {

		@Override
		public void run() {
			// Reposts itself every second even with no callback or player; only the
			// removeCallbacks calls in pause, start, resume and release end the chain.
			if (callback != null) {
				if (player != null) {
					callback.onMusicProgressChanged(progress);

					// 做加减
					if (countDown) {
						// Count-down example: a 185-second track starts at 185 and reports 185,
						// 184, 183, one value per second.
						progress--;
					} else {
						progress++;
					}
				}
			}
			handler.postDelayed(this, 1000);
		}
	};

	/**
	 * 回调函数
	 */
	private IMusicPlayerCallback callback;

	/**
	 * 用于传入消息control
	 * 
	 * @param context
	 * @param callback
	 */
	public MusicPlayer(Context context, IMusicPlayerCallback callback) {
		this.context = context;
		this.handler = new Handler(Looper.getMainLooper());
		// A null callback, or one already marked as needing no control service, is stored as is;
		// any other is wrapped so that play starts the control service and pause, stop or error
		// stops it.
		if (callback == null || callback instanceof NoMusicControlCallBackFormPlayer) {
			this.callback = callback;
		} else {
			this.callback = new HasMusicControlCallBackFormPlayer(context, callback);
		}
	}

	/**
	 * 暂停
	 */
	private void pauseInternal() {
		if (player != null) {
			if (isPreparing) {
				return;
			}
			// Only a playing player is paused, so a second pause, or a pause before prepare,
			// raises no extra onMusicPause.
			if (player.isPlaying()) {
				player.pause();
				handler.removeCallbacks(progressRunnable);

				if (this.callback != null) {
					this.callback.onMusicPause();
				}
			}
		}
	}

	private void startPlayback() {
		// Reached from the prepared listener; the early return keeps a track that is already
		// running from restarting its progress count.
		if (isPlaying())
			return;

		if (player != null && !isPreparing) {
			player.start();

			if (this.callback != null) {
				this.callback.onMusicPlay();
			}

			// Progress restarts at 1, or with count-down at the duration in whole seconds, e.g.
			// 185 for a 185999 ms track.
			progress = 1;
			if (countDown) {
				progress = getMusicDuration();
			}

			// Removing before posting keeps a single progress chain, so repeated starts don't
			// double the tick rate.
			handler.removeCallbacks(progressRunnable);
			handler.post(progressRunnable);
		}
	}

	private void resumePlayback() {
		if (player != null) {
			if (isPreparing) {
				return;
			}
			if (player != null && !isPreparing) {
				// Unlike startPlayback, progress is not reset here, so counting continues from the
				// value reached at pause.
				player.start();
				if (this.callback != null) {
					this.callback.onMusicPlay();
				}
				handler.removeCallbacks(progressRunnable);
				handler.post(progressRunnable);
			}
		}
	}

	/**
	 * 关闭
	 */
	private void releasePlayer() {
		if (player != null) {
			try {
				// If stop throws IllegalStateException, the finally block still cancels the ticks,
				// resets, releases and clears the reference.
				player.stop();
			} catch (IllegalStateException e) {
			} finally {
				handler.removeCallbacks(progressRunnable);
				player.reset();
				player.release();
				player = null;
				// Clearing the flag lets the next build start clean even when release comes in the
				// middle of a prepare.
				isPreparing = false;
			}
		}
	}

	/**
	 * 音源的类型
	 * 
	 */
	private enum MusicSourceType {
		/**
		 * String 路径类型
		 */
		AL_MUSIC_TYPE_STRING_PATH,

		/**
		 * Uri 路径类型
		 */
		AL_MUSIC_TYPE_URI,

		/**
		 * Res 资源类型
		 */
		AL_MUSIC_TYPE_RAW_SOURCE

	};

	@Override
	public void play(String path) {
		// Releasing first keeps at most one player alive; the new source and its kind are stored
		// before build reads them.
		this.releasePlayer();
		this.path = path;
		this.sourceType = MusicSourceType.AL_MUSIC_TYPE_STRING_PATH;
		this.build();
	}

	/**
	 * Adopts a player made elsewhere, giving it the current looping setting and this class's
	 * completion and error listeners; a failure while doing so is reported as onMusicError. Always
	 * returns null.
	 */
	public MediaPlayer build(IjkMediaPlayer prepare, IMusicPlayerCallback callback) {
		player = prepare;
		if (player != null) {
			try {
				player.setLooping(looping);
				player.setOnCompletionListener(new MusicCompletionListener());
				player.setOnErrorListener(new MusicErrorListener());
			} catch (Exception e) {
				e.printStackTrace();
				if (this.callback != null) {
					this.callback.onMusicError();
				}
			}

		}
		return null;
	}

	@Override
	public void play(Uri uri) {
		this.releasePlayer();
		this.uri = uri;
		this.sourceType = MusicSourceType.AL_MUSIC_TYPE_URI;
		this.build();
	}

	@Override
	public void play(int rawId) {
		this.releasePlayer();
		this.sourceType = MusicSourceType.AL_MUSIC_TYPE_RAW_SOURCE;
		this.build();
	}

	@Override
	public void pause() {
		this.pauseInternal();
	}

	@Override
	public void resume() {
		this.resumePlayback();
	}

	// 停止时回调
	@Override
	public void stop() {
		// Release comes before onMusicStop, so the callback sees no player: isPlaying is false and
		// positions read 0.
		this.releasePlayer();
		if (this.callback != null) {
			this.callback.onMusicStop();
		}
	}

	/**
	 * Same release as stop but without onMusicStop, so a wrapped callback's control service is
	 * left as it was.
	 */
	public void stopNoCallback() {
		this.releasePlayer();
	}

	@Override
	public int getCurrentPosition() {
		if (player != null) {
			// Position as the player reports it, in milliseconds, the unit seekTo takes; 0 when
			// there is no player.
			float duration = player.getCurrentPosition();
			return Math.round(duration);
		}
		return 0;
	}

	@Override
	public int getMusicDuration() {
		if (player != null) {
			// The integer division runs before the float conversion, so the duration is truncated
			// to whole seconds: 185999 ms gives 185, leaving nothing for round to change.
			float duration = player.getDuration() / 1000L;
			return Math.round(duration);
		}
		return 0;
	}

	@Override
	public boolean isLooping() {
		if (player != null) {
			return player.isLooping();
		}
		return false;
	}

	@Override
	public boolean isPlaying() {
		if (player == null) {
			return false;
		}
		if (isPreparing) {
			return false;
		}

		return player.isPlaying();
	}

	/**
	 * 跳到某时刻，以毫秒为单位
	 * 
	 * @param millsPosition
	 */
	@Override
	public void seekTo(int millsPosition) {
		if (player != null) {
			player.seekTo(millsPosition);
		}
	}

	/**
	 * 声音播放完成监听
	 * 
	 */
	public class MusicCompletionListener implements IMediaPlayer.OnCompletionListener {

		@Override
		public void onCompletion(IMediaPlayer player) {

			// With looping on, this listener leaves both the player and the callback untouched.
			if (!looping) {
				releasePlayer();
				// 回调方法
				if (callback != null) {
					callback.onMusicStop();
				}
			}
		}

	}

	/**
	 * 发生错误监听
	 * 
	 */
	public class MusicErrorListener implements IMediaPlayer.OnErrorListener {

		@Override
		public boolean onError(IMediaPlayer player, int arg1, int arg2) {
			// Release runs before the callback, so onMusicError sees no player.
			releasePlayer();
			// 回调方法
			if (callback != null) {
				callback.onMusicError();
			}
			return false;
		}

	}

	public void setCallback(IMusicPlayerCallback callback) {
		// Same wrapping rule as the constructor, using the context given at construction.
		if (callback == null || callback instanceof NoMusicControlCallBackFormPlayer) {
			this.callback = callback;
		} else {
			this.callback = new HasMusicControlCallBackFormPlayer(context, callback);
		}
	}

	public void setmType(MusicSourceType mType) {
		this.sourceType = mType;
	}

	@Override
	public void setLooping(boolean looping) {
		this.looping = looping;
		// With no player yet, the flag is only stored and build applies it later.
		if (player != null) {
			player.setLooping(looping);
		}
	}

	@Override
	public String getMusicPath() {
		switch (this.sourceType) {
		case AL_MUSIC_TYPE_STRING_PATH:
			return this.path;
		case AL_MUSIC_TYPE_URI:
			// Only the path component of the URI is returned; the raw kind has no path and gives
			// null.
			return this.uri.getPath();
		case AL_MUSIC_TYPE_RAW_SOURCE:
		default:
			return null;
		}
	}

	public void setCountDownRequest(boolean countDown) {
		this.countDown = countDown;
	}

	public MediaPlayer build() {
		// Each call makes a new player and overwrites the field, so the old one has to be released
		// first, as the play methods do.
		player = new IjkMediaPlayer();
		IjkMediaPlayer.native_setLogLevel(3);

		player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", 0);
		player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "opensles", 0);
		player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "overlay-format", IjkMediaPlayer.SDL_FCC_RV32);
		player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "framedrop", 1);
		player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "start-on-prepared", 0);
		player.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "http-detect-range-support", 0);
		player.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, "skip_loop_filter", 48);
		player.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "analyzemaxduration", 100L);
		player.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "probesize", 10240L);
		player.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "flush_packets", 1L);
		player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "packet-buffering", 0L);
		player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "framedrop", 1L);
		try {
			// A string path is opened as a file and passed by descriptor, with the stream closed
			// once setDataSource returns; a URI is resolved through the context; the raw kind sets
			// no source.
			switch (this.sourceType) {
			case AL_MUSIC_TYPE_STRING_PATH:
				File file = new File(path);
				FileInputStream inputStream = new FileInputStream(file);
				try {
					player.setDataSource(inputStream.getFD());
				} finally {
					inputStream.close();
				}
				break;
			case AL_MUSIC_TYPE_URI:
				player.setDataSource(context, this.uri);
				break;
			case AL_MUSIC_TYPE_RAW_SOURCE:
				break;
			default:
				break;
			}
			player.setLooping(looping);
			// Playback starts only here, once preparation finishes, through startPlayback.
			player.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {

				@Override
				public void onPrepared(IMediaPlayer player) {
					isPreparing = false;
					startPlayback();
				}
			});
			player.setOnCompletionListener(new MusicCompletionListener());
			player.setOnErrorListener(new MusicErrorListener());
			// The flag is raised just before prepareAsync so that pause and resume do nothing
			// until the prepared listener clears it.
			isPreparing = true;
			player.prepareAsync();
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure from opening the file through prepareAsync, such as a missing path, is
			// reported as a single onMusicError.
			if (callback != null) {
				callback.onMusicError();
			}
		}
		return null;
	}
}
