package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of one video web, found by the code that builds it and passed in here.
 */
public final class VideoWebBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout customView;

    @NonNull
    public final WebView webView;

    public VideoWebBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout customView, @NonNull WebView webView) {
        this.rootView = rootView;
        this.customView = customView;
        this.webView = webView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
