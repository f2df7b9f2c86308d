package com.solvonex.mm;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.solvonex.mm";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "user";
    public static final int VERSION_CODE = 27;
    public static final String VERSION_NAME = "1.5.2";
}
