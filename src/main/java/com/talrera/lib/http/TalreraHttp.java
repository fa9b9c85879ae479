/*
 * Runs GET requests and file downloads on one shared OkHttp client, with 15 s connect and 30 s
 * read timeouts, and posts every outcome to the main thread through a single Handler. get builds
 * the url from TalreraRequestParams and enqueues the call. It hands a good body to read, which
 * decodes a Bitmap, returns the text or parses JSON with Gson, depending on the class asked for.
 * Listeners see onStart, then onSucceed or onFailed, then onFinish. download writes dir/fileName
 * and resumes a partial file with a Range header when asked. Each instance keeps only its latest
 * call, and cancel stops that one.
 */
package com.talrera.lib.http;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Small http client over OkHttp: GET requests read as a String, a Bitmap or a JSON bean, and
 * file downloads. Every callback comes on the main thread.
 */
public class TalreraHttp {
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();
    /**
     * Every listener call goes through this handler, so callbacks run on the main looper in the
     * order they were posted.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Picture shared in place of the caller's when set.
     */
    public static String sharePicture;
    public static Application application;

    /**
     * Holds only the most recent call started by get or download on this instance; starting
     * another replaces it, so cancel reaches only the newest.
     */
    private Call call;

    /**
     * Each call gives a fresh instance, so separate requests can be cancelled separately.
     */
    public static TalreraHttp createHttp() {
        return new TalreraHttp();
    }

    public void cancel() {
        if (call != null) {
            call.cancel();
        }
    }

    public <T> void get(TalreraRequestParams params, final Class<T> type, final OnTalreraResponseListener<T> listener) {
        HttpUrl base = HttpUrl.parse(params.getUrl());
        // An unparseable url never reaches the network: the listener still gets onStart, then
        // onFailed with code -1, then onFinish, all in one posted step.
        if (base == null) {
            MAIN.post(() -> {
                listener.onStart();
                listener.onFailed(new IllegalArgumentException("bad url: " + params.getUrl()), -1);
                listener.onFinish();
            });
            return;
        }
        HttpUrl.Builder url = base.newBuilder();
        for (Map.Entry<String, String> e : params.getParams().entrySet()) {
            url.addQueryParameter(e.getKey(), e.getValue());
        }
        // onStart is posted before the call is enqueued, so it reaches the main looper ahead of
        // any result posted later from OkHttp's thread.
        MAIN.post(listener::onStart);
        call = CLIENT.newCall(new Request.Builder().url(url.build()).get().build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                MAIN.post(() -> {
                    listener.onFailed(e, -1);
                    listener.onFinish();
                });
            }

            @Override
            public void onResponse(Call c, Response response) {
                // try-with-resources closes the body on every path, including the early return for
                // a failed code.
                try (ResponseBody body = response.body()) {
                    // A non-2xx code or a missing body is reported with that code; for example, a
                    // 404 gives onFailed(IOException("http 404"), 404).
                    if (!response.isSuccessful() || body == null) {
                        int code = response.code();
                        MAIN.post(() -> {
                            listener.onFailed(new IOException("http " + code), code);
                            listener.onFinish();
                        });
                        return;
                    }
                    // The body is read and parsed on OkHttp's background thread; only the finished
                    // value crosses to the main thread.
                    final T result = read(body, type);
                    MAIN.post(() -> {
                        listener.onSucceed(new TalreraResponse<>(result));
                        listener.onFinish();
                    });
                } catch (Exception e) {
                    // Reading or parsing errors, such as malformed JSON, are reported with the
                    // response's own code, which can be 200.
                    MAIN.post(() -> {
                        listener.onFailed(e, response.code());
                        listener.onFinish();
                    });
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    private static <T> T read(ResponseBody body, Class<T> type) throws IOException {
        // The Bitmap branch comes before body.string() because the body can be consumed only once.
        // BitmapFactory gives null for data it cannot decode, and that null reaches onSucceed as
        // the result.
        if (type == Bitmap.class) {
            return (T) BitmapFactory.decodeStream(body.byteStream());
        }
        String text = body.string();
        if (type == String.class) {
            return (T) text;
        }
        // Any other class is parsed from the whole text by a new Gson instance.
        return new Gson().fromJson(text, type);
    }

    /**
     * Saves url as dir/fileName. With isRange a partial file is continued; without isDeleteOld a
     * file that is already there is taken as it is.
     */
    public void download(String url, String dir, String fileName, boolean isRange, boolean isDeleteOld,
                         final CommonDownloadListener listener) {
        final File folder = new File(dir);
        final File target = new File(folder, fileName);
        // An existing file is returned at once, with no request, only when neither deleting nor
        // resuming is asked for.
        if (target.exists() && !isDeleteOld && !isRange) {
            MAIN.post(() -> listener.onFinish(target.getAbsolutePath()));
            return;
        }
        if (isDeleteOld && target.exists()) {
            target.delete();
        }
        // The bytes already on disk give the resume offset. With 1000 bytes present, the request
        // carries "Range: bytes=1000-". Without isRange, or with no file, the offset is 0 and no
        // header is sent.
        final long have = isRange && target.exists() ? target.length() : 0;
        Request.Builder request = new Request.Builder().url(url);
        if (have > 0) {
            request.header("Range", "bytes=" + have + "-");
        }
        call = CLIENT.newCall(request.build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                MAIN.post(() -> listener.onDownloadError(e));
            }

            @Override
            public void onResponse(Call c, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("http " + response.code());
                    }
                    // The folder is created only after a successful response, so a failed request
                    // leaves no new directory.
                    if (!folder.exists() && !folder.mkdirs()) {
                        throw new IOException("cannot create " + folder);
                    }
                    // Appending needs both a resume offset and a 206 answer. A server that ignores
                    // Range and returns 200 with the whole file has it written from the start,
                    // truncating the partial file.
                    boolean append = have > 0 && response.code() == 206;
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(target, append)) {
                        byte[] buf = new byte[8192];
                        int n;
                        while ((n = in.read(buf)) != -1) {
                            out.write(buf, 0, n);
                        }
                    }
                    MAIN.post(() -> listener.onFinish(target.getAbsolutePath()));
                } catch (Exception e) {
                    // The IOExceptions thrown above for a bad code or an uncreatable folder land
                    // here too, so each failure reaches onDownloadError on the main thread.
                    MAIN.post(() -> listener.onDownloadError(e));
                }
            }
        });
    }
}
