package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.welteza.app.uiCore.widget.NeedAuthView;
import com.welteza.app.uiCore.widget.errorView.ErrorView;

/**
 * Holds the error, auth and progress views under one FrameLayout. This class chooses none of them,
 * so callers toggle which one is visible.
 */
public final class ScreenStateBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootFrame;
    @NonNull
    public final ErrorView errorView;
    @NonNull
    public final NeedAuthView authView;
    @NonNull
    public final ProgressBar progressBar;

    public ScreenStateBinding(@NonNull FrameLayout rootFrame,
            @NonNull ErrorView errorView,
            @NonNull NeedAuthView authView,
            @NonNull ProgressBar progressBar) {
        this.rootFrame = rootFrame;
        this.errorView = errorView;
        this.authView = authView;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootFrame;
    }
}
