/*
 * Turns text into a QR code bitmap and lays a logo over its centre. Each public getter picks an
 * encoder (plain UTF-8, error-correction level H, or level H plus a margin hint). It takes the
 * logo from the passed bitmap, or else decodes it from a drawable resource, and may mask it round
 * with getRoundedCornerBitmap. A drawing method then sizes and places the logo; each drawing
 * method sizes it its own way. The encoders build an RGB_565 black-and-white bitmap, which the
 * drawing methods copy onto a new ARGB_8888 bitmap before drawing the logo scaled about the
 * centre.
 */
package com.dorsavik.ukaka.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能描述: 二维码处理公共类
 */
public class QrCodeUtils {

    /**
     * Created on the first getInstance call and reused after that; the object has no other fields,
     * so one instance serves every caller.
     */
    private static QrCodeUtils instance;

    private QrCodeUtils() {

    }

    public static QrCodeUtils getInstance() {
        if (instance == null) {
            instance = new QrCodeUtils();
        }
        return instance;
    }

    /**
     * 生成中间带圆形logo的二维码，bm为null时使用drawRes资源作为logo
     *
     * @param text      扫描二维码后获得的内容
     * @param QR_WIDTH  二维码宽
     * @param QR_HEIGHT 二维码高
     * @param bm        logo图片
     */
    public Bitmap getQrCodeBitmap(String text, int QR_WIDTH, int QR_HEIGHT, Bitmap bm, Resources resources, int drawRes) {
        //创建一个bitmap,用于保存转换成二维码的图片
        Bitmap qrCodeBitmap = encodeQr(text, QR_WIDTH, QR_HEIGHT);
        Bitmap logoBitmap;
        // The resource is decoded only when no bitmap is passed, so drawRes is ignored whenever bm
        // is given.
        if (bm == null) {
            bm = BitmapFactory.decodeResource(resources, drawRes);
        }
        // The logo is masked round before drawCenteredLogo shrinks it by powers of two.
        logoBitmap = getRoundedCornerBitmap(bm);
        return drawCenteredLogo(qrCodeBitmap, logoBitmap);

    }

    /**
     * 生成中间带logo的二维码，logo不缩放，bm为null时使用drawRes资源作为logo
     *
     * @param text      扫描二维码后获得的内容
     * @param QR_WIDTH  二维码宽
     * @param QR_HEIGHT 二维码高
     * @param bm        logo图片
     */
    public Bitmap getQrCodeBitmapNoScaleLogo(String text, int QR_WIDTH, int QR_HEIGHT, Bitmap bm, Resources resources, int drawRes) {
        //创建一个bitmap,用于保存转换成二维码的图片
        Bitmap qrCodeBitmap = encodeQrWithErrorLevel(text, QR_WIDTH, QR_HEIGHT, "H");
        Bitmap logoBitmap;
        if (bm == null) {
            bm = BitmapFactory.decodeResource(resources, drawRes);
        }
        // The logo is used as is, with no round mask, and drawScaledLogo with scale false draws it
        // at its own pixel size.
        logoBitmap = bm;
        return drawScaledLogo(qrCodeBitmap, logoBitmap, false, 0);

    }

    /**
     * 防抖动，容错率
     */
    public Bitmap getTvQrCodeBitmap(String text, int QR_WIDTH, int QR_HEIGHT, Bitmap bm, Resources resources, int drawRes) {
        //创建一个bitmap,用于保存转换成二维码的图片
        Bitmap qrCodeBitmap = encodeQrWithErrorLevel(text, QR_WIDTH, QR_HEIGHT, "H");
        Bitmap logoBitmap;
        if (bm == null) {
            logoBitmap = BitmapFactory.decodeResource(resources, drawRes);
        } else {
            logoBitmap=bm;
        }
        logoBitmap = getRoundedCornerBitmap(logoBitmap);
        // drawTvLogo draws the logo at a quarter of its pixel size, whatever the QR size is.
        return drawTvLogo(qrCodeBitmap, logoBitmap);
    }

    /**
     * 防抖动，容错率,加边框白边
     * @param margin 白边大小
     */
    public Bitmap getTvQrCodeBitmapMargin(String text, int QR_WIDTH, int QR_HEIGHT, Bitmap bm, Resources resources,
                                          int drawRes, String margin) {
        //创建一个bitmap,用于保存转换成二维码的图片
        Bitmap qrCodeBitmap = encodeQrWithMargin(text, QR_WIDTH, QR_HEIGHT, "H", margin);
        Bitmap logoBitmap;
        if (bm == null) {
            logoBitmap = BitmapFactory.decodeResource(resources, drawRes);
        } else {
            logoBitmap=bm;
        }
        logoBitmap = getRoundedCornerBitmap(logoBitmap);
        // With scale true and size 4, the logo shrinks until neither side exceeds a quarter of the
        // QR side.
        return drawScaledLogo(qrCodeBitmap, logoBitmap, true, 4);
    }

    /**
     * 根据要存储的内容，创建二维码图片
     */
    private Bitmap encodeQr(String text, int QR_WIDTH, int QR_HEIGHT) {

        QRCodeWriter qrCodeWriter = new QRCodeWriter();
        Map<EncodeHintType, String> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        try {
            // A WriterException from encode lands in the catch below, and the method then returns
            // null.
            BitMatrix bitMatrix = qrCodeWriter.encode(text, BarcodeFormat.QR_CODE, QR_WIDTH, QR_HEIGHT, hints);
            int[] pixels = new int[QR_WIDTH * QR_HEIGHT];
            for (int y = 0; y < QR_HEIGHT; y++) {
                for (int x = 0; x < QR_WIDTH; x++) {
                    // Set modules become 0 and unset ones opaque white; RGB_565 stores no alpha,
                    // so 0 is kept as black.
                    if (bitMatrix.get(x, y)) {
                        pixels[y * QR_WIDTH + x] = 0;//黑色像素
                    } else {
                        pixels[y * QR_WIDTH + x] = 0xffffffff;//白色像素
                    }
                }
            }
            //创建二维码位图
            return Bitmap.createBitmap(pixels, 0, QR_WIDTH, QR_WIDTH, QR_HEIGHT, Bitmap.Config.RGB_565);

        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }

    private Bitmap encodeQrWithErrorLevel(String text, int QR_WIDTH, int QR_HEIGHT, String errorLevel) {

        QRCodeWriter qrCodeWriter = new QRCodeWriter();
        Map<EncodeHintType, String> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        // A null or empty level leaves the writer's default error correction. H is the highest QR
        // level and recovers the most damaged codewords, which leaves room for a logo over the
        // centre.
        if (!TextUtils.isEmpty(errorLevel)) {
            hints.put(EncodeHintType.ERROR_CORRECTION, errorLevel);
        }

        try {
            BitMatrix bitMatrix = qrCodeWriter.encode(text, BarcodeFormat.QR_CODE, QR_WIDTH, QR_HEIGHT, hints);
            int[] pixels = new int[QR_WIDTH * QR_HEIGHT];
            for (int y = 0; y < QR_HEIGHT; y++) {
                for (int x = 0; x < QR_WIDTH; x++) {
                    if (bitMatrix.get(x, y)) {
                        pixels[y * QR_WIDTH + x] = 0;//黑色像素
                    } else {
                        pixels[y * QR_WIDTH + x] = 0xffffffff;//白色像素
                    }
                }
            }
            //创建二维码位图
            return Bitmap.createBitmap(pixels, 0, QR_WIDTH, QR_WIDTH, QR_HEIGHT, Bitmap.Config.RGB_565);

        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }

    private Bitmap encodeQrWithMargin(String text, int QR_WIDTH, int QR_HEIGHT, String errorLevel, String margin) {

        QRCodeWriter qrCodeWriter = new QRCodeWriter();
        Map<EncodeHintType, String> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        if (!TextUtils.isEmpty(errorLevel)) {
            hints.put(EncodeHintType.ERROR_CORRECTION, errorLevel);
        }
        // The hint map holds strings, so margin is passed as text; an empty margin keeps the
        // writer's default quiet zone.
        if (!TextUtils.isEmpty(margin)) {
            hints.put(EncodeHintType.MARGIN, margin);
        }
        try {
            BitMatrix bitMatrix = qrCodeWriter.encode(text, BarcodeFormat.QR_CODE, QR_WIDTH, QR_HEIGHT, hints);
            int[] pixels = new int[QR_WIDTH * QR_HEIGHT];
            for (int y = 0; y < QR_HEIGHT; y++) {
                for (int x = 0; x < QR_WIDTH; x++) {
                    if (bitMatrix.get(x, y)) {
                        pixels[y * QR_WIDTH + x] = 0;//黑色像素
                    } else {
                        pixels[y * QR_WIDTH + x] = 0xffffffff;//白色像素
                    }
                }
            }
            //创建二维码位图
            return Bitmap.createBitmap(pixels, 0, QR_WIDTH, QR_WIDTH, QR_HEIGHT, Bitmap.Config.RGB_565);

        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Copies the QR code onto an ARGB_8888 bitmap and draws the logo over its centre, halving the
     * logo's scale until it fits.
     */
    private Bitmap drawCenteredLogo(Bitmap qrcodeBitmap, Bitmap logoBitmap) {
        int qrcodeWidth = qrcodeBitmap.getWidth();
        int qrcodeHeight = qrcodeBitmap.getHeight();
        int logoWidth = logoBitmap.getWidth();
        int logoHeight = logoBitmap.getHeight();
        Bitmap result = Bitmap.createBitmap(qrcodeWidth, qrcodeHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(qrcodeBitmap, 0, 0, null);

        float scaleRatio = 1.0f;
        canvas.save();
        // The limit uses integer division. Example: QR 500x500 and logo 300x300 give a limit of
        // 100; the logo goes 300 → 150 → 75, so scaleRatio ends at 4.
        while (logoWidth / scaleRatio > qrcodeWidth / 5 || logoHeight / scaleRatio > qrcodeHeight / 5) {
            scaleRatio *= 2;
        }
        // Scaling about the QR centre keeps the logo centred, because it is placed centred in
        // unscaled coordinates below. Example: in a 500 px QR, a 300 px logo drawn at 100 ends up
        // spanning 212.5 to 287.5.
        canvas.scale(1.0f / scaleRatio, 1.0f / scaleRatio, qrcodeWidth / 2, qrcodeHeight / 2);

        canvas.drawBitmap(logoBitmap, (qrcodeWidth - logoWidth) / 2, (qrcodeHeight - logoHeight) / 2, null);//画logo
        // restore drops the scale, so the scale only affected the logo draw.
        canvas.restore();
        return result;
    }

    /**
     * With scale false the logo is drawn at its own size and size is ignored. With scale true it
     * shrinks in 10% steps, which is finer than drawCenteredLogo's halving.
     */
    private Bitmap drawScaledLogo(Bitmap qrcodeBitmap, Bitmap logoBitmap, boolean scale, float size) {

        int qrcodeWidth = qrcodeBitmap.getWidth();
        int qrcodeHeight = qrcodeBitmap.getHeight();
        int logoWidth = logoBitmap.getWidth();
        int logoHeight = logoBitmap.getHeight();
        Bitmap result = Bitmap.createBitmap(qrcodeWidth, qrcodeHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(qrcodeBitmap, 0, 0, null);
        canvas.save();

        if (scale) {
            float scaleRatio = 1.0f;

            //缩小logo直到不超过二维码的 1/size
            while (logoWidth / scaleRatio > qrcodeWidth / size || logoHeight / scaleRatio > qrcodeHeight /size) {
                scaleRatio *= 1.1;
            }
            canvas.scale(1f / scaleRatio, 1f / scaleRatio, qrcodeWidth / 2, qrcodeHeight / 2);
        }
        canvas.drawBitmap(logoBitmap, (qrcodeWidth - logoWidth) / 2, (qrcodeHeight - logoHeight) / 2, null);//画logo
        canvas.restore();
        return result;
    }
    private Bitmap drawTvLogo(Bitmap qrcodeBitmap, Bitmap logoBitmap) {

        int qrcodeWidth = qrcodeBitmap.getWidth();
        int qrcodeHeight = qrcodeBitmap.getHeight();
        int logoWidth = logoBitmap.getWidth();
        int logoHeight = logoBitmap.getHeight();
        Bitmap result = Bitmap.createBitmap(qrcodeWidth, qrcodeHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(qrcodeBitmap, 0, 0, null);
        canvas.save();

        // A fixed quarter scale about the centre: a 300 px logo shows 75 px wide on any QR.
        canvas.scale(0.25f, 0.25f, qrcodeWidth / 2, qrcodeHeight / 2);
        canvas.drawBitmap(logoBitmap, (qrcodeWidth - logoWidth) / 2, (qrcodeHeight - logoHeight) / 2, null);//画logo
        canvas.restore();
        return result;
    }

    /**
     * Returns a copy of the bitmap masked by a rounded rectangle; on any exception it returns the
     * input unchanged.
     */
    public static Bitmap getRoundedCornerBitmap(Bitmap bitmap) {
        try {
            Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(output);
            final int color = 0xff000000;
            final Paint paint = new Paint();
            final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            final RectF rectF = new RectF(new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()));
            // A 360 px radius reaches half the side of any logo up to 720 px, so such logos come
            // out elliptical, and circular when square. Larger logos keep straight edges with 360
            // px corners.
            final float roundPx = 360f;
            
            paint.setAntiAlias(true);
            // Clears the output to transparent so pixels outside the mask stay see-through in
            // ARGB_8888.
            canvas.drawARGB(0, 0, 0, 0);
            paint.setColor(color);
            canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
            // SRC_IN keeps the logo's pixels only where the mask was drawn and takes the mask's
            // alpha, so the corners become transparent.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), rect, paint);
            return output;
        } catch (Exception e) {
            return bitmap;
        }
    }

}
