/*
 * Groups the views of a web game screen under one FrameLayout root, so code driving the web view
 * can reach the progress, error, auth and toolbar views around it through a single object. The
 * caller finds all of them and passes them to the public constructor. Nothing here looks views up
 * by id, and getRoot returns the root typed as FrameLayout rather than as a plain View.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.welteza.app.uiCore.widget.NeedAuthView;
import com.welteza.app.uiCore.widget.errorView.ErrorView;

/**
 * Holds the views of one web game, found by the code that builds it and passed in here.
 */
public final class WebGameBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ErrorView errorView;

    @NonNull
    public final ProgressBar indeterminateProgressBar;

    @NonNull
    public final NeedAuthView needAuthView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final FrameLayout toolbarContainer;

    @NonNull
    public final WebView webView;

    /**
     * The two ProgressBar parameters share a type, so swapping them still compiles.
     */
    public WebGameBinding(@NonNull FrameLayout rootView, @NonNull ErrorView errorView, @NonNull ProgressBar indeterminateProgressBar, @NonNull NeedAuthView needAuthView, @NonNull ProgressBar progressBar, @NonNull FrameLayout toolbarContainer, @NonNull WebView webView) {
        this.rootView = rootView;
        this.errorView = errorView;
        this.indeterminateProgressBar = indeterminateProgressBar;
        this.needAuthView = needAuthView;
        this.progressBar = progressBar;
        this.toolbarContainer = toolbarContainer;
        this.webView = webView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
