// Stand-in for EasyHttp (com.hjq.http): not the vendor's code; only the members this app calls.
package com.hjq.http.config;

public interface IRequestApi {
    /** The path under the host, e.g. "oauth/userinfo/". */
    String getApi();
}
