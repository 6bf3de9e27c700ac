// Stand-in for the push module of the mobile metrics SDK (com.yandex.metrica.push), which no
// registry serves here. init() is the only call the app makes; the push transport belongs to the
// metrics service, which cannot be reached here, so init only records the application once.
package com.yandex.metrica.push;

import android.content.Context;

public final class YandexMetricaPush {
    private static Context context;

    private YandexMetricaPush() {
    }

    public static synchronized void init(Context ctx) {
        if (context != null) return;
        context = ctx.getApplicationContext();
    }

    public static synchronized boolean isInitialized() {
        return context != null;
    }
}
