// Stand-in for the Weibo open SDK (com.sina.weibo.sdk): not the vendor's code; only the members this app calls.
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/** The picture of a Weibo post: its bytes or the path of its file. */
public class ImageObject {
    public byte[] imageData;
    public String imagePath;

    /** Keeps the bitmap as PNG bytes. */
    public void setImageData(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        imageData = out.toByteArray();
    }
}
