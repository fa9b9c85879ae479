// Stand-in for EasyHttp (com.hjq.http): not the vendor's code; only the members this app calls.
package com.hjq.http.model;

import com.hjq.http.config.IRequestBodyStrategy;

public enum RequestBodyType implements IRequestBodyStrategy {
    /** Parameters as a JSON object. */
    JSON,
    /** Parameters as an url-encoded form. */
    FORM
}
