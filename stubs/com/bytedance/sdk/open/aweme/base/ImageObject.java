// Stand-in for the Douyin open SDK (com.bytedance.sdk.open): not the vendor's code; only the members this app calls.
package com.bytedance.sdk.open.aweme.base;

import java.util.ArrayList;

/** Images to share, as content or file URIs. */
public class ImageObject implements IMediaObject {
    public ArrayList<String> mImagePaths;
}
