/*
 * Holds a ConstraintLayout with three image views, a ProgressBar and an overlay view. It is built
 * only through the constructor, since there is no inflate or bind, so callers find each view
 * themselves.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LoadingScreenBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView leftIcon;

    @NonNull
    public final AppCompatImageView centerIcon;

    @NonNull
    public final AppCompatImageView rightIcon;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final View overlay;

    /**
     * The three icons are all AppCompatImageView, so left, center and right are told apart only by
     * argument position; keep that order.
     */
    public LoadingScreenBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView leftIcon,
            @NonNull AppCompatImageView centerIcon,
            @NonNull AppCompatImageView rightIcon,
            @NonNull ProgressBar progressBar,
            @NonNull View overlay) {
        this.rootView = rootView;
        this.leftIcon = leftIcon;
        this.centerIcon = centerIcon;
        this.rightIcon = rightIcon;
        this.progressBar = progressBar;
        this.overlay = overlay;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
