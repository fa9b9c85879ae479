// Stand-in for the Douyin open SDK (com.bytedance.sdk.open): not the vendor's code; only the members this app calls.
package com.bytedance.sdk.open.aweme.base;

/** What a share carries: an image, a mini app, ... */
public interface IMediaObject {
}
