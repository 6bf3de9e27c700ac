package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class DriveHeaderWebViewBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootFrame;

    @NonNull
    public final FrameLayout secondFrame;

    @NonNull
    public final WebView webView;

    /**
     * Both frames share the FrameLayout type. The first argument is the root and the second is
     * secondFrame, and swapping them still compiles.
     */
    public DriveHeaderWebViewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameLayout,
            @NonNull WebView webView) {
        this.rootFrame = rootView;
        this.secondFrame = frameLayout;
        this.webView = webView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootFrame;
    }
}
