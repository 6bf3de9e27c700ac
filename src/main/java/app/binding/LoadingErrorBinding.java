package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.welteza.app.uiCore.widget.errorView.ErrorView;

import androidx.viewbinding.ViewBinding;

/**
 * Pairs an ErrorView and a ProgressBar with their FrameLayout root. This class sets no visibility
 * on either.
 */
public final class LoadingErrorBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootFrame;

    @NonNull
    public final ErrorView errorView;

    @NonNull
    public final ProgressBar progressBar;

    public LoadingErrorBinding(
            @NonNull FrameLayout rootFrame,
            @NonNull ErrorView errorView,
            @NonNull ProgressBar progressBar
    ) {
        this.rootFrame = rootFrame;
        this.errorView = errorView;
        this.progressBar = progressBar;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootFrame;
    }
}
