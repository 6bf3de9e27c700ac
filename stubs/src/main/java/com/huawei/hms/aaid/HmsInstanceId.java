// Stand-in for HMS Core's push token source (com.huawei.hms.aaid), a library no registry serves
// here. Without HMS Core's push service no token can be had, so getToken always fails.
package com.huawei.hms.aaid;

import android.content.Context;

public class HmsInstanceId {
    private HmsInstanceId() {
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId();
    }

    public String getToken(String appId, String scope) throws Exception {
        throw new IllegalStateException("HMS push service is not available");
    }
}
