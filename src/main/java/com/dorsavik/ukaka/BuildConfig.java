package com.dorsavik.ukaka;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.dorsavik.ukaka";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "wawaji";
    public static final int VERSION_CODE = 94;
    public static final String VERSION_NAME = "1.27.0";
    public static final String CHANNEL = "apk.360.cn";
    public static final boolean PAY_WX = true;
}
