package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.welteza.app.uiCore.widget.errorView.ErrorView;

import androidx.viewbinding.ViewBinding;

/**
 * The root is a NestedScrollView, and getRoot returns it rather than the error view.
 */
public final class ErrorScrollBinding implements ViewBinding {

    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final ErrorView errorView;

    public ErrorScrollBinding(
            @NonNull NestedScrollView rootView,
            @NonNull ErrorView errorView
    ) {
        this.rootView = rootView;
        this.errorView = errorView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
