/*
 * Wraps Glide for three kinds of image work: loading into an ImageView, loading a bare Bitmap that
 * is handed to a DownOnlyListener or returned from a blocking get, and playing a GIF once before
 * calling a GifListener. Most loaders first call isAlive so that no request starts for a destroyed
 * Activity or a detached Fragment. They then turn a relative path into a full address, either by
 * prefixing App.LOADIMAGE_URL or through APPUtils.getImgUrl, and apply one of the shared
 * RequestOptions. The file helpers build on createImageFile, which takes its timestamp name from
 * generateFileName; savePictureToLocal writes a PNG into that file and takePhoto hands it to the
 * camera.
 */
package com.dorsavik.ukaka.util;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.module.app.App;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 类描述: 图片加载工具类
 */
public class ImageUtil {

    public static int ROUND_IMAGE = 1000000;
    public static int SQUARE_IMAGE = 1000001;

    public static String url = "http://www.2cto.com/uploadfile/Collfiles/20140615/20140615094106112.jpg";

    /**
     * Shared by the loadImg overloads, the plain ImageView branch of loadInto and loadLocal: it
     * sets no placeholder and shows the profile drawable when a load fails.
     */
    public static RequestOptions glideOptions = new RequestOptions().error(R.drawable.ukk_geren_touxiang);

    /**
     * Shows the launcher icon both while loading and on failure; loadImgForPlace and
     * loadLocalGifImg use it.
     */
    public static RequestOptions glideOption2 = new RequestOptions().placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher);

    /**
     * Uses the same error drawable as glideOptions but cannot be reassigned; loadInto applies it
     * to AppCompatImageView targets together with a cross-fade.
     */
    public static final RequestOptions avatarOptions = new RequestOptions().error(R.drawable.ukk_geren_touxiang);
    /**
     * Corner radius in pixels for loadRoundImg, so an image whose shorter side is at most 360
     * pixels comes out with fully rounded ends.
     */
    public static RoundedCorners roundedCorners = new RoundedCorners(180);

    // 判断生命周期 - Activity
    public static boolean isAlive(Context context, Fragment fragment) {
        boolean flag = true;
        // Glide.with throws IllegalArgumentException for a destroyed Activity, which is why the
        // loaders test this first; a context that is not an Activity, such as the application
        // context, always passes.
        if (context != null && context instanceof Activity && ((Activity) context).isDestroyed()) {
            flag = false;
        }
        // A fragment fails once it has no host Activity or has been detached. The Context-based
        // callers in this class pass null, which skips this check.
        if (fragment != null && (fragment.getActivity() == null || fragment.isDetached())) {
            flag = false;
        }
        return flag;
    }


    // 生成一个新的路径, 表示将要保存图片的路径.
    public static String generateFileName() {
        // Keeps only the last 10 digits of the millisecond clock, so a clock value ending in
        // 0123456789 gives 0123456789.png. Two calls within the same millisecond produce the same
        // name.
        String millis = String.valueOf(System.currentTimeMillis());
        millis = millis.substring(millis.length() - 10, millis.length());
        millis += ".png";
        return millis;
    }

    // 创建一个图片文件 , 在APP的目录下，
    public static File createImageFile() throws IOException {
        // FileUtil.getOutputPath supplies the Pictures directory, and mkdirs also creates any
        // missing parent folders.
        File imageRoot = FileUtil.getOutputPath(Environment.DIRECTORY_PICTURES);
        if (!imageRoot.exists()) {
            imageRoot.mkdirs();
        }

        File image = new File(imageRoot, generateFileName());
        // If a file with the generated name already exists it is returned as is, so the caller's
        // later write replaces its contents.
        if (!image.exists()) {
            image.createNewFile();
        }
        return image;
    }

    /**
     * Bounds the image at 1280 wide by 768 high when BitmapUtil.isBitmapWidthGreaterThanHeight
     * reports true, and at 768 by 1280 otherwise, which includes square images. It then passes the
     * resized bitmap and the file's own Uri to BitmapUtil.compressBitmap. A missing or empty file
     * is returned without being touched.
     */
    public static File compressImage(Context context, String path) {
        boolean bigImage = BitmapUtil.isBitmapWidthGreaterThanHeight(path);
        int width = 1280;
        int height = 768;
        if (!bigImage) {
            width = 768;
            height = 1280;
        }
        File file = new File(path);
        if (file.exists() && file.length() > 0) {
            Bitmap bitmap = BitmapUtil.getResizeBitmap(path, width, height);
            BitmapUtil.compressBitmap(context, bitmap, Uri.fromFile(file));
        }
        return file;
    }

    /**
     * 将一个View转成Bitmap
     */
    public static Bitmap viewToBitmap(View v) {
        // Uses the view's current size, so a view that has not been laid out yet has a width or
        // height of 0, and Bitmap.createBitmap throws IllegalArgumentException.
        int w = v.getWidth();
        int h = v.getHeight();

        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        c.drawColor(Color.WHITE); //画布白色背景
        // Lays the view out again at the origin so that it draws from the bitmap's top-left
        // corner, whatever its position in the parent.
        v.layout(0, 0, w, h);
        v.draw(c);

        return bmp;
    }

    /**
     * Blocks on Glide's future, so it must run off the main thread. The address gets a square size
     * query with defLayout on each side; for example, 120 appends ?imageView2/1/w/120/h/120 before
     * the result is circle-cropped.
     */
    public static Bitmap loadCircleOnlySync(Context context, String url, int defLayout) {
        /**
         * 脱离显示控件 直接加载到bitmap
         */
        if (!isAlive(context, null)) {
            return null;
        }
        // Stays null when the Activity is gone, and also when the load fails or is interrupted,
        // because every exception is caught and only printed.
        Bitmap result = null;
        try {
            result = Glide.with(context)
                    .asBitmap()
                    .load(APPUtils.getImgUrl(url) + "?imageView2/1/w/" + defLayout + "/h/" + defLayout)
                    .transform(new CircleCrop())
                    .submit().get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    public static void loadCoverInto(Context ctx, String url, ImageView imageView) {
        if (!isAlive(ctx, null)) {
            return;
        }
        // An empty or null url shows the bundled loading drawable instead of attempting a request.
        if (TextUtils.isEmpty(url)) {
            Glide.with(ctx).load(R.drawable.loading).into(imageView);
        } else {
            // Values starting with a slash are left as local paths. Any other value without an
            // http prefix has App.LOADIMAGE_URL put in front.
            if (!url.startsWith("http") && !url.startsWith("/")) {
                url = App.LOADIMAGE_URL + url;
            }
            // SIZE_ORIGINAL makes Glide decode at the source's full pixel size instead of the
            // view's size, so a large cover costs proportionally more memory.
            RequestBuilder builder = Glide.with(ctx).load(url).override(Target.SIZE_ORIGINAL);//显示原图
            builder.into(imageView);

        }
    }


    public static void loadFileImg(Context context, ImageView img, String filePath) {
        if (!isAlive(context, null)) {
            return;
        }
        // Skips both the memory and the disk cache. A file rewritten at the same path, as
        // compressImage or a reused createImageFile name can do, is therefore decoded fresh on
        // every call.
        RequestOptions options = new RequestOptions()
                .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(context)
                .load(filePath)
                .apply(options)
                .into(img);
    }

    /**
     * 加载gif图片
     */
    public static void loadGifInto(Context ctx, String url, ImageView imageView, RequestListener<GifDrawable> listener) {
        if (!isAlive(ctx, null)) {
            return;
        }
        // The view's current drawable becomes the placeholder, so the previous image stays visible
        // until the GIF arrives.
        RequestOptions options = new RequestOptions()
                .placeholder(imageView.getDrawable())
                .priority(Priority.HIGH);
        Glide.with(ctx)
                .asGif().load(APPUtils.getImgUrl(url))
                .apply(options)
                .listener(listener)
                .into(imageView);
    }

    /**
     * 显示服务器的图片
     *
     * @param url 非http 开头的地址会自动拼接服务器地址。
     */
    public static void loadImg(Context context, ImageView view, String url) {
        // Unlike loadInto, this also prefixes paths that begin with a slash. An empty url is
        // passed through unchanged and ends in the glideOptions error drawable.
        if (!TextUtils.isEmpty(url) && !url.startsWith("http")) {
            url = App.LOADIMAGE_URL + url;
        }
        if (!isAlive(context, null)) {
            return;
        }
        Glide.with(context)
                .load(url)
                .apply(glideOptions)
                .into(view);


    }

    /**
     * Same address handling as loadImg, but with glideOption2, so the launcher icon appears while
     * loading as well as on failure.
     */
    public static void loadImgForPlace(Context context, ImageView view, String url) {
        if (!TextUtils.isEmpty(url) && !url.startsWith("http")) {
            url = App.LOADIMAGE_URL + url;
        }
        if (!isAlive(context, null)) {
            return;
        }
        Glide.with(context)
                .load(url)
                .apply(glideOption2)
                .into(view);


    }


    public static void loadInto(Context ctx, String url, ImageView imageView) {
        if (!isAlive(ctx, null)) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            Glide.with(ctx).load(R.drawable.loading).into(imageView);
        } else {
            if (!url.startsWith("http") && !url.startsWith("/")) {
                url = App.LOADIMAGE_URL + url;
            }
            // Inflating an ImageView through AppCompat produces an AppCompatImageView, so
            // XML-declared views usually take this cross-fade branch. A plain ImageView created in
            // code falls through to glideOptions with Glide's default transition.
            if (imageView instanceof AppCompatImageView) {
                /**
                 * 加载头像
                 */
                Glide.with(ctx)
                        .load(url)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .apply(avatarOptions)
                        .into(imageView);
            } else {
                Glide.with(ctx).load(url).apply(glideOptions).into(imageView);
            }
        }
    }


    public static void loadIntoWithPlace(Context ctx, String url, ImageView imageView) {

        if (!isAlive(ctx, null)) {
            return;
        }

        // Keeps the current drawable visible while loading and falls back to the launcher icon;
        // unlike loadInto, the address is built by APPUtils.getImgUrl.
        RequestOptions options = new RequestOptions()
                .placeholder(imageView.getDrawable())
                .priority(Priority.HIGH).error(R.mipmap.ic_launcher);
        Glide.with(ctx).load(APPUtils.getImgUrl(url)).apply(options).into(imageView);
    }

    /**
     * Decodes the resource as an animated GIF, so a resource that is not a GIF fails and shows the
     * launcher icon from glideOption2.
     */
    public static void loadLocalGifImg(Context context, ImageView view, Integer resourceId) {
        if (!isAlive(context, null)) {
            return;
        }
        Glide.with(context)
                .asGif()
                .load(resourceId)
                .apply(glideOption2)
                .into(view);


    }

    //android gif图片一次性播放，不循环
    public static void loadOneTimeGif(Context context, Object object, final ImageView imageView, final long delay, final GifListener listener) {
        // Does no lifecycle check and bypasses both caches, so every call starts from a freshly
        // decoded GifDrawable. object can be any model Glide accepts, such as a resource id, a
        // file or an address.
        Glide.with(context)
                .asGif()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .load(object)
                .listener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        // Returning false keeps Glide's normal failure handling, and
                        // gifPlayComplete is not called when the load fails.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Reads the delay of each frame by reaching through private Glide fields
                        // with reflection, then limits playback to one loop.
                        try {
                            Field state = GifDrawable.class.getDeclaredField("a");
                            state.setAccessible(true);
                            //state代表GifDrawable中的GifDrawable.GifState
                            Field frameLoaderField = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState").getDeclaredField("frameLoader");
                            frameLoaderField.setAccessible(true);
                            //frameLoaderField代表GifFrameLoader
                            Field gifDecoderField = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader").getDeclaredField("gifDecoder");
                            gifDecoderField.setAccessible(true);
                            //gifDecoderField代表GifFrameLoader.gifDecoder
                            Object gifDecoder = gifDecoderField.get(frameLoaderField.get(state.get(resource)));
                            Method getDelay = GifDecoder.class.getDeclaredMethod("getDelay", int.class);
                            getDelay.setAccessible(true);

                            //设置只播放一次
                            resource.setLoopCount(1);

                            //计算动画时长
                            int duration = 0;
                            //总帧数
                            int frameCount = resource.getFrameCount();
                            // Sums the frame delays in milliseconds; for example, three frames of
                            // 100, 100 and 200 give 600.
                            for (int i = 0; i < frameCount; i++) {
                                //getDelay(i)代表第i帧的延时时间
                                int delay = (Integer) getDelay.invoke(gifDecoder, i);
                                duration += delay;
                            }
                            LogUtil.d("--delay--" + duration);
                            // The loop's local delay is out of scope here, so the caller's delay
                            // parameter is the one added. With a 600 ms animation and a delay of
                            // 500, the listener fires 1100 ms later on the view's handler.
                            imageView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (listener != null) {
                                        listener.gifPlayComplete();
                                    }
                                }
                            }, duration + delay);
                        } catch (NoSuchFieldException e) {
                            // If a field, class or method lookup fails, setLoopCount is never
                            // reached and the GIF keeps Glide's default looping. In every caught
                            // case the listener is never called.
                            e.printStackTrace();
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        } catch (NoSuchMethodException e) {
                            e.printStackTrace();
                        } catch (InvocationTargetException e) {
                            e.printStackTrace();
                        }

                        // Returning false lets Glide go on to set the drawable on the ImageView.
                        return false;
                    }
                }).into(imageView);

    }

    /**
     * context must be an Activity, because it is cast before the destroyed check. The bitmap
     * reaches the listener through a SimpleTarget, and a null listener simply drops the result.
     */
    public static void loadOnly(Context context, String url, DownOnlyListener downOnlyListener) {
        if (APPUtils.isDestroy((Activity) context)) {
            return;
        }
        RequestOptions options = new RequestOptions()
                .dontAnimate()
                .placeholder(R.mipmap.ic_launcher)
                .priority(Priority.HIGH);
        Glide.with(context)
                .asBitmap()
                .load(APPUtils.getImgUrl(url))
                .apply(options)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        if (downOnlyListener != null) {
                            downOnlyListener.failed();
                        }
                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        if (downOnlyListener != null) {
                            downOnlyListener.success(resource);
                        }
                    }
                });

    }

    /**
     * The size query asks the server for a defLayout square, and override(defLayout) decodes to
     * that size before CircleCrop. For example, 96 yields a 96 by 96 bitmap with transparent
     * corners.
     */
    public static void loadOnlyCircle(Context context, String url, int defLayout, DownOnlyListener downOnlyListener) {
        if (APPUtils.isDestroy((Activity) context)) {
            return;
        }
        RequestOptions options = new RequestOptions()
                .dontAnimate()
                .placeholder(R.mipmap.ic_launcher)
                .priority(Priority.HIGH);
        Glide.with(context)
                .asBitmap()
                .load(APPUtils.getImgUrl(url) + "?imageView2/1/w/" + defLayout + "/h/" + defLayout)
                .override(defLayout)
                .transform(new CircleCrop())
                .apply(options)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        if (downOnlyListener != null) {
                            downOnlyListener.failed();
                        }
                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        if (downOnlyListener != null) {
                            downOnlyListener.success(resource);
                        }
                    }
                });
    }

    /**
     * Callback for the bitmap-only loaders: success receives the decoded Bitmap, while failed
     * carries no detail about the error.
     */
    public interface DownOnlyListener {
        void success(Bitmap bitmap);

        void failed();
    }


    /**
     * Has no lifecycle check and no placeholder. The SimpleTarget is created without a size, so
     * Glide aims at the source's own dimensions and fitCenter does not shrink the result.
     */
    public static void loadOnlyForHtmlSupport(Context context, String url, DownOnlyListener downOnlyListener) {

        RequestOptions options = new RequestOptions()
                .dontAnimate();
        Glide.with(context)

                .asBitmap()
                .load(APPUtils.getImgUrl(url)).fitCenter()
                .apply(options)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        if (downOnlyListener != null) {
                            downOnlyListener.failed();
                        }
                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        if (downOnlyListener != null) {
                            downOnlyListener.success(resource);
                        }
                    }
                });

    }

    /**
     * Blocking counterpart of loadOnly for background threads. It returns null when the Activity
     * is destroyed, and also when any exception occurs during the load.
     */
    public static Bitmap loadOnlySync(Context context, String url) {
        /**
         * 脱离显示控件 直接加载到bitmap
         */
        if (!isAlive(context, null)) {
            return null;
        }
        Bitmap result = null;
        try {
            result = Glide.with(context)
                    .asBitmap()
                    .load(APPUtils.getImgUrl(url))
                    .submit().get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * bitmapTransform sets a transformation, so Glide does not add the scaling it would otherwise
     * derive from the view's scale type. Only the rounded corners are applied.
     */
    public static void loadRoundImg(Context context, ImageView view, String url) {
        if (!TextUtils.isEmpty(url) && !url.startsWith("http")) {
            url = App.LOADIMAGE_URL + url;
        }

        if (!isAlive(context, null)) {
            return;
        }
        RequestOptions options = RequestOptions.bitmapTransform(roundedCorners)
                .error(R.mipmap.ic_launcher);
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(view);
    }

    /**
     * loadOneTimeGif calls this after the summed frame time plus the caller's extra delay.
     */
    public interface GifListener {
        void gifPlayComplete();
    }

    /**
     * Performs no lifecycle check and no address handling; url goes to Glide exactly as given.
     */
    public static void loadOnlyLocal(Context context, String url, DownOnlyListener downOnlyListener) {
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        if (downOnlyListener != null) {
                            downOnlyListener.failed();
                        }
                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        if (downOnlyListener != null) {
                            downOnlyListener.success(resource);
                        }

                    }
                });
    }

    /**
     * 将bitMap读出来
     */
    public static Bitmap readBitMap(Context context, int resId) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        // RGB_565 stores 2 bytes per pixel instead of 4 and has no alpha, so a 100 by 100 image
        // takes 20,000 bytes.
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        opt.inPurgeable = true;
        opt.inInputShareable = true;
        //获取资源图片
        InputStream is = context.getResources().openRawResource(resId);
        try {
            // decodeStream returns null when the resource cannot be decoded as an image.
            return BitmapFactory.decodeStream(is, null, opt);
        } finally {
            // The stream is closed whether decoding succeeds or throws, and a failure while
            // closing is only printed.
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 保存图片到本地，通知更新相册
     */
    public static String savePictureToLocal(Context context, Bitmap bm) throws IOException {
        String fileName;

        File myCaptureFile = createImageFile();
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
        try {
            // PNG is lossless, so the quality value 80 has no effect on the output.
            bm.compress(Bitmap.CompressFormat.PNG, 80, bos);
            bos.flush();
        } finally {
            bos.close();
        }
        // This absolute path is the return value. An IOException from creating or writing the file
        // propagates to the caller before any broadcast is sent.
        fileName = myCaptureFile.getAbsolutePath();
        //立即通知刷新相册
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(myCaptureFile);
        intent.setData(uri);
        context.sendBroadcast(intent);
        return fileName;

    }

    /**
     * 获取当前屏幕的view的bitMap
     */
    public static Bitmap saveView(Activity activity, View view) throws
            Exception {
        WindowManager windowManager = activity.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        //获取手机屏幕宽高
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;

        //布局转换成bitmap
        view.layout(0, 0, screenWidth, screenHeight);
        // Width is measured EXACTLY at screen width and height AT_MOST at screen height, so a
        // short view keeps its own height while a taller one is limited to the screen height.
        int WidthSpec = View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.EXACTLY);
        int HeightSpec = View.MeasureSpec.makeMeasureSpec(screenHeight, View.MeasureSpec.AT_MOST);
        view.measure(WidthSpec, HeightSpec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        view.setDrawingCacheEnabled(true);
        view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        view.setDrawingCacheBackgroundColor(Color.WHITE);
        // viewToBitmap then draws the view onto its own white canvas at the measured size.
        return viewToBitmap(view);
    }

    public static void selectPicture(Activity activity, int requestCode) {
        try {
            Intent intent1 = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent1.setType("image/*");
            Intent intent = Intent.createChooser(intent1, null);
            if (activity != null)
                activity.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the file the camera is asked to write, even when launching fails. The result is null
     * only if createImageFile threw, so the caller checks the file's contents in onActivityResult.
     */
    public static File takePhoto(Activity activity, int requestCode) {
        File imageFile = null;

        try {
            Uri imageUri;
            imageFile = createImageFile();
            // Before Android 7.0 a file Uri can be handed straight to the camera app. From 7.0 on,
            // a file Uri leaving the app throws FileUriExposedException, so a MediaStore content
            // Uri is used instead.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                imageUri = Uri.fromFile(imageFile);
            } else {
                // 7.0 以上通过 ContentResolver 插入媒体库获取 content 类型的 Uri
                ContentValues contentValues = new ContentValues(1);
                contentValues.put(MediaStore.Images.Media.DATA, imageFile.getAbsolutePath());
                imageUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            }

            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            if (activity != null)
                activity.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return imageFile;
    }


    /**
     * 显示服务器的图片
     *
     * @param url 非本地资源时，非http 开头的地址会自动拼接服务器地址。
     */
    public static void loadImg(Context context, ImageView view, String url, boolean bLocalResource) {
        // When bLocalResource is true, url goes to Glide untouched, for example as a file path.
        // Otherwise it is prefixed the same way as in the three-argument loadImg.
        if (!bLocalResource) {
            if (!TextUtils.isEmpty(url) && !url.startsWith("http")) {
                url = App.LOADIMAGE_URL + url;
            }
        }
        if (!isAlive(context, null)) {
            return;
        }
        Glide.with(context)
                .load(url)
                .apply(glideOptions)
                .into(view);
    }

    /**
     * Has no lifecycle check. Glide.with(fragment) ties the request to the fragment, so it pauses
     * when the fragment stops and is cleared when the fragment is destroyed.
     */
    public static void loadOnly(Fragment fragment, String url, DownOnlyListener downOnlyListener) {
        Glide.with(fragment)
                .asBitmap()
                .load(APPUtils.getImgUrl(url))
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        if (downOnlyListener != null) {
                            downOnlyListener.failed();
                        }
                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        if (downOnlyListener != null) {
                            downOnlyListener.success(resource);
                        }

                    }
                });
    }

    /**
     * 显示服务器的图片
     */
    public static void loadImg(Fragment fragment, ImageView view, String url) {
        if (!TextUtils.isEmpty(url) && !url.startsWith("http")) {
            url = App.LOADIMAGE_URL + url;
        }

        if (!isAlive(null, fragment)) {
            return;
        }
        // Uses the same fragment-bound lifecycle as loadOnly(Fragment), after isAlive has rejected
        // a detached fragment or one without a host.
        Glide.with(fragment)
                .load(url)
                .apply(glideOptions)
                .into(view);
    }

    /**
     * 加载本地图片
     */
    public static void loadImg(Context context, ImageView view, Integer resourceId) {
        // Java selects this overload over the String version by argument type, and an undecodable
        // resource shows the glideOptions error drawable.
        if (!isAlive(context, null)) {
            return;
        }
        Glide.with(context)
                .load(resourceId)
                .apply(glideOptions)
                .into(view);
    }

    public static String getRealUrl(String url) {
        return "http://" + url;
    }

    /**
     * myLooper returns null on a thread that has no Looper, so such threads report false here.
     */
    public static boolean isUiThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * Has no lifecycle check, so a destroyed Activity context makes Glide.with throw, unlike the
     * loaders that call isAlive first.
     */
    public static void loadLocal(Context ctx, String url, ImageView imageView) {
        Glide.with(ctx)
                .load(url)
                .apply(glideOptions)
                .into(imageView);
    }
}
