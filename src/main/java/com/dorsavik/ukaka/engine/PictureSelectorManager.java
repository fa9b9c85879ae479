/*
 * Wraps the PictureSelector library so the user can pick one image or video from the gallery.
 * startSingleVideoOrPicture configures the picker, plugs in Luban compression through
 * compressImages and a sandbox copy engine, and starts it with request code 188, so the result
 * returns through the calling activity's result handling. MyResultCallback is a separate adapter
 * that turns the first selected item into a path for a weakly held PictureSelectListener.
 * getInstance creates one shared manager lazily.
 */
package com.dorsavik.ukaka.engine;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.engine.UriToFileTransformEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.SandboxTransformUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

public class PictureSelectorManager {

    public static PictureSelectorManager instance;

    /**
     * Creates the shared instance on the first call and returns that same object on later calls.
     */
    public static PictureSelectorManager getInstance() {
        if (instance == null) {
            instance = new PictureSelectorManager();
        }
        return instance;
    }

    /**
     * 只限单张图片
     */
    public static class MyResultCallback implements OnResultCallbackListener<LocalMedia> {

        /**
         * Held weakly so that a pending picker result does not keep the listener alive; if the
         * listener has been collected, the result is dropped.
         */
        public WeakReference<PictureSelectListener> listener;

        public MyResultCallback(PictureSelectListener listener) {
            this.listener = new WeakReference<>(listener);
        }

        @Override
        public void onResult(ArrayList<LocalMedia> result) {

            // Nothing is reported for an empty selection.
            if (result.isEmpty()) {
                return;
            }
            LocalMedia media = result.get(0);
            String path;
            // On Android 9 (API 28) and lower the original path is used; on newer versions the
            // path of the sandbox copy is used instead.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                path = media.getPath();
            } else {
                path = media.getSandboxPath();
            }

            if (listener.get() != null) {
                listener.get().onResult(path);
            }
        }

        /**
         * Cancelling the picker reports nothing to the listener.
         */
        @Override
        public void onCancel() {

        }
    }

    /**
     * Only one item can be selected, images and videos are listed together, videos longer than 120
     * seconds are not listed, and the camera button is hidden.
     */
    public void startSingleVideoOrPicture(Activity activity) {
        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofAll())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .setImageEngine(GlideEngine.createGlideEngine())// 必填 外部样式设置
                .setMaxSelectNum(1)// 最大图片选择数量 int
                .setImageSpanCount(4)// 列表当前一行显示多少张图片,每行显示个数 int
                .setSelectionMode(SelectModeConfig.SINGLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .isPreviewImage(true)// 是否开启预览图片功能 true or false
                .isPreviewVideo(true)// 是否开启预览视频功能 true or false
                .isPreviewAudio(false)// 是否开启预览音频功能 true or false
                .isDisplayCamera(false)// 是否显示拍照按钮 true or false
                .isWithSelectVideoImage(true)// 图片和视频是否可以同选,只针对selectionMode为**多选**
                .isAutomaticTitleRecyclerTop(true)// 连续点击标题栏RecyclerView自动回到顶部,默认true
                .setSelectMaxDurationSecond(120)// 查询多少秒以内的视频 int
                .isEmptyResultReturn(true)// 未选择数据时点击按钮是否可以返回
                .isFilterSizeDuration(true)//同时开启过滤图片和视频
                .setCompressEngine((CompressFileEngine) (context, source, call) -> compressImages(context, source, call))//异步压缩图片
                .setSandboxFileEngine(new UriToFileTransformEngine() {
                    // Copies the chosen file into the app sandbox with SandboxTransformUtils and
                    // reports the copy's path under the source path; when no callback is given,
                    // nothing is copied.
                    @Override
                    public void onUriToFileAsyncTransform(Context context, String srcPath, String mineType, OnKeyValueResultCallbackListener call) {
                        if (call != null) {
                            // 如果你想使用内部提供的拷贝方案，请调用此类
                            call.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType));
                        }
                    }
                })
                .forResult(188);
    }

    /**
     * Runs Luban on the given sources and reports each result through callback, keyed by its
     * source path; ignoreBy(100) leaves files under 100 KB uncompressed.
     */
    private void compressImages(Context context, ArrayList list, OnKeyValueResultCallbackListener callback) {
        Luban.with(context)
                .load(list)//传入要压缩的图片集合
                .ignoreBy(100)
                .setCompressListener(new OnNewCompressListener() {

                    @Override
                    public void onStart() {
                        // TODO 压缩开始前调用，可以在方法内启动 loading UI
                    }

                    @Override
                    public void onSuccess(String source, File compressFile) {
                        // TODO 压缩成功后调用，返回压缩后的图片文件

                        if (callback != null) {
                            // Reports the absolute path of the compressed file for this source.
                            callback.onCallback(source, compressFile.getAbsolutePath());
                        }
                    }

                    @Override
                    public void onError(String source, Throwable e) {
                        // TODO 当压缩过程出现问题时调用
                        if (callback != null) {
                            // On failure the source is reported with a null path, so no compressed
                            // file is given for it.
                            callback.onCallback(source, null);
                        }
                    }
                }).launch();
    }
}
