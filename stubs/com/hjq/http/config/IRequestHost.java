// Stand-in for EasyHttp (com.hjq.http): not the vendor's code; only the members this app calls.
package com.hjq.http.config;

public interface IRequestHost {
    /** The base url, e.g. "https://example.com/". */
    String getHost();
}
