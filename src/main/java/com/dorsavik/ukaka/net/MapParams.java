/*
 * Builds a string-keyed parameter map by chaining put calls, then hands over the backing map
 * itself through build.
 */
package com.dorsavik.ukaka.net;

import java.util.HashMap;
import java.util.Map;

public class MapParams {

    private Map<String, Object> mp = new HashMap<>();

    public Map<String, Object> build() {
        return mp;
    }

    /**
     * Returns this so calls chain; putting a repeated key replaces its earlier value.
     */
    public MapParams put(String key, Object object) {
        mp.put(key, object);
        return this;
    }
}
