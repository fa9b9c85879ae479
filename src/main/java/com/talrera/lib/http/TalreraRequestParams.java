package com.talrera.lib.http;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A GET request: the url and the query parameters added to it.
 */
public class TalreraRequestParams {
    private final String url;
    private final Map<String, String> params = new LinkedHashMap<>();

    public TalreraRequestParams(String url) {
        this.url = url;
    }

    public TalreraRequestParams add(String key, String value) {
        params.put(key, value);
        return this;
    }

    public String getUrl() {
        return url;
    }

    public Map<String, String> getParams() {
        return params;
    }
}
