// Stand-in for AppGallery Connect's options builder (com.huawei.agconnect), a library no registry
// serves here. The options are read from the app's assets/agconnect-services.json, if present.
package com.huawei.agconnect;

import android.content.Context;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import org.json.JSONObject;

public class AGConnectOptionsBuilder {
    public AGConnectOptions build(Context context) {
        JSONObject json = null;
        try (InputStream in = context.getAssets().open("agconnect-services.json")) {
            byte[] bytes = new byte[in.available()];
            int read = in.read(bytes);
            json = new JSONObject(new String(bytes, 0, Math.max(read, 0), StandardCharsets.UTF_8));
        } catch (Exception ignored) {
        }
        return new AGConnectOptions(json);
    }
}
