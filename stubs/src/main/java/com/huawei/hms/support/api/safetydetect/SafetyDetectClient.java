// Stand-in for HMS Core's SafetyDetectClient (com.huawei.hms.support.api.safetydetect).
package com.huawei.hms.support.api.safetydetect;

import android.content.Context;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.api.HuaweiApiAvailability;
import com.huawei.hms.support.api.entity.safetydetect.UserDetectResponse;

public class SafetyDetectClient {
    private final Context context;

    SafetyDetectClient(Context context) {
        this.context = context;
    }

    public Task<UserDetectResponse> userDetection(String appId) {
        if (HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(context) != HuaweiApiAvailability.SUCCESS) {
            return Task.forException(new IllegalStateException("HMS Core is not available"));
        }
        // This fails even when HMS Core is installed, where the real client would run the user
        // detection.
        return Task.forException(new IllegalStateException("User detection service is not available"));
    }
}
