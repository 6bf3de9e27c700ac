/*
 * Holds the views of a web page screen under a ConstraintLayout root: a toolbar ConstraintLayout,
 * back, refresh and menu image views, a divider, a ProgressBar and a CustomWebView. There is no
 * inflate or bind, so callers supply each view to the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welteza.app.uiCore.CustomWebView;

/** View binding for a web page screen with a toolbar. */
public final class WebPageBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final AppCompatImageView refreshButton;

    @NonNull
    public final ConstraintLayout toolbar;

    @NonNull
    public final AppCompatImageView menuButton;

    @NonNull
    public final View divider;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final CustomWebView webView;

    /**
     * The three AppCompatImageView parameters share a type, with the toolbar between refreshButton
     * and menuButton. Passing them out of order compiles and stores the wrong image view in each
     * field.
     */
    public WebPageBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatImageView backButton,
            @NonNull AppCompatImageView refreshButton,
            @NonNull ConstraintLayout toolbar,
            @NonNull AppCompatImageView menuButton,
            @NonNull View divider,
            @NonNull ProgressBar progressBar,
            @NonNull CustomWebView webView
    ) {
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.refreshButton = refreshButton;
        this.toolbar = toolbar;
        this.menuButton = menuButton;
        this.divider = divider;
        this.progressBar = progressBar;
        this.webView = webView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
