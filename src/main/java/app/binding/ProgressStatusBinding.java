package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

/**
 * A FrameLayout root with a progress bar, an icon and a message text. This class sets no
 * visibility; callers decide which of them shows.
 */
public final class ProgressStatusBinding implements ViewBinding {

    @androidx.annotation.NonNull
    public final FrameLayout rootView;

    @androidx.annotation.NonNull
    public final ProgressBar progressBar;

    @androidx.annotation.NonNull
    public final AppCompatImageView iconImage;

    @androidx.annotation.NonNull
    public final AppCompatTextView messageText;

    public ProgressStatusBinding(
            @androidx.annotation.NonNull FrameLayout rootView,
            @androidx.annotation.NonNull ProgressBar progressBar,
            @androidx.annotation.NonNull AppCompatImageView iconImage,
            @androidx.annotation.NonNull AppCompatTextView messageText) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.iconImage = iconImage;
        this.messageText = messageText;
    }

    /**
     * Returns the FrameLayout root, not the progress bar.
     */
    @androidx.annotation.NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

}
