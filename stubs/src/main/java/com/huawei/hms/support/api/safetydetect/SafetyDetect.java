// Stand-in for HMS Core's SafetyDetect (com.huawei.hms.support.api.safetydetect), a library no
// registry serves here. Without HMS Core the user detection fails, as on a device without it.
package com.huawei.hms.support.api.safetydetect;

import android.content.Context;

public final class SafetyDetect {
    private SafetyDetect() {
    }

    public static SafetyDetectClient getClient(Context context) {
        return new SafetyDetectClient(context);
    }
}
