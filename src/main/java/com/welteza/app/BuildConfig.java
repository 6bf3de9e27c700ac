package com.welteza.app;

/**
 * Build constants of a release build for the app's users: DEBUG is false, so the debug-only
 * logging in PrintToLog stays off.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.welteza.app.kz";
    public static final String BUILD_TYPE = "release";
}
