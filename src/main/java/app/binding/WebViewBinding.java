/*
 * Inflates fragment_web_view and binds its ConstraintLayout root together with a progress bar, a
 * toolbar container and a WebView in one method, without a separate bind. Each child is searched
 * for under the root, and the first one missing is reported by resource name in a
 * NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.welteza.app.kz.R;

/** View binding for fragment_web_view. */
public final class WebViewBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final FrameLayout toolbarContainer;

    @NonNull
    public final WebView webView;

    public WebViewBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ProgressBar progressBar,
            @NonNull FrameLayout toolbarContainer,
            @NonNull WebView webView
    ) {
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.toolbarContainer = toolbarContainer;
        this.webView = webView;
    }

    @NonNull
    public static WebViewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
        // The layout is inflated without attaching, and this method never adds it to parent, so
        // the caller must attach the returned root. parent only supplies layout params and may be
        // null.
        View rootView = inflater.inflate(R.layout.fragment_web_view, parent, false);
        // id of the first required view that is missing
        int id = R.id.progress_bar;
        // findChildViewById searches below the root. A null result here skips the other lookups
        // and leaves id on progress_bar.
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progress_bar);
        if (progressBar != null) {
            // The root is cast only once the progress bar is found. A root of another type throws
            // ClassCastException here.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;
            FrameLayout toolbarContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.toolbar_container);
            if (toolbarContainer != null) {
                WebView webView = (WebView) ViewBindings.findChildViewById(rootView, R.id.web_view);
                if (webView != null) {
                    return new WebViewBinding(rootLayout, progressBar, toolbarContainer, webView);
                }
                // Reached when the toolbar container exists but the WebView does not. For example,
                // with only web_view absent, id moves from progress_bar to web_view before the
                // throw, so the message names web_view.
                id = R.id.web_view;
            } else {
                id = R.id.toolbar_container;
            }
        }
        String resName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
