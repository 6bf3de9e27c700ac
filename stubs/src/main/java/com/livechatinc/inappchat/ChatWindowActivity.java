// Stand-in for the chat window activity of the in-app chat SDK (com.livechatinc.inappchat), which
// no registry serves here. It takes the extras the app hands it (KEY_LICENCE_NUMBER,
// KEY_GROUP_ID, KEY_VISITOR_NAME, KEY_VISITOR_EMAIL and custom session fields) and opens the chat
// page in a WebView. The page address comes from the KEY_CHAT_WINDOW_URL extra, else from the
// meta-data "chat_window_url" of the application, else from the app's own API settings where the
// local server stands for LiveChat: the custom URL of its LiveChat API ("live_chat_api_id"), else
// that of its main API ("main_api_id"); all extras go along as query parameters.
package com.livechatinc.inappchat;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import app.contracts.CustomApiUrlStore;
import com.welteza.app.model.CustomApiUrl;
import org.koin.java.KoinJavaComponent;

public class ChatWindowActivity extends Activity {
    public static final String KEY_CHAT_WINDOW_URL = "KEY_CHAT_WINDOW_URL";

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(chatUrl());
    }

    private String chatUrl() {
        Bundle extras = getIntent().getExtras();
        String base = extras != null ? extras.getString(KEY_CHAT_WINDOW_URL) : null;
        if (base == null) {
            try {
                ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
                if (info.metaData != null) base = info.metaData.getString("chat_window_url");
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        CustomApiUrlStore settings = KoinJavaComponent.getOrNull(CustomApiUrlStore.class);
        for (String id : new String[]{"live_chat_api_id", "main_api_id"}) {
            CustomApiUrl api = base == null && settings != null ? settings.getCustomApiUrl(id) : null;
            if (api != null && api.getCheckedValue() != null) base = api.getCheckedValue() + "chat/";
        }
        Uri.Builder builder = Uri.parse(base != null ? base : "about:blank").buildUpon();
        if (extras != null) {
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                if (value != null && !KEY_CHAT_WINDOW_URL.equals(key)) builder.appendQueryParameter(key, String.valueOf(value));
            }
        }
        return builder.build().toString();
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
