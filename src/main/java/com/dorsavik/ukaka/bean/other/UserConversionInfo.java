package com.dorsavik.ukaka.bean.other;

import java.util.List;

/**
 * The home page's activity area: a background picture and link, and the activity entries.
 */
public class UserConversionInfo {
    public int id;
    public String url;
    private String image;
    public String bgImage;
    public String bgUrl;
    public List<ConversionInLayoutVos> conversionInLayoutVos;

    public String getUrl() {
        return url;
    }

    public String getImage() {
        return image;
    }
}
