// Stand-in for HMS Core's push message (com.huawei.hms.push): data and notification read from a Bundle.
package com.huawei.hms.push;

import android.os.Bundle;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONObject;

public class RemoteMessage {
    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    public Map<String, String> getDataOfMap() {
        Map<String, String> map = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value != null) map.put(key, String.valueOf(value));
        }
        return map;
    }

    public String getData() {
        return new JSONObject(getDataOfMap()).toString();
    }

    public Notification getNotification() {
        if (!bundle.containsKey("title") && !bundle.containsKey("body")) return null;
        return new Notification(bundle.getString("title"), bundle.getString("body"), bundle.getString("link"));
    }

    public static class Notification {
        private final String title;
        private final String body;
        private final String link;

        Notification(String title, String body, String link) {
            this.title = title;
            this.body = body;
            this.link = link;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }

        public String getLink() {
            return link;
        }
    }
}
