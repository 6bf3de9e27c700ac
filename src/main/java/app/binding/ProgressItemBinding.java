package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for a FrameLayout row holding a progress bar, two icons and two text views.
 */
public final class ProgressItemBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootFrame;

    @NonNull
    public final AppCompatImageView leftIcon;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatImageView rightIcon;

    @NonNull
    public final AppCompatTextView valueText;

    /**
     * The two icons share a type, and so do titleText and valueText. Keep each pair in parameter
     * order, or the views swap silently.
     */
    public ProgressItemBinding(@NonNull FrameLayout rootFrame, @NonNull AppCompatImageView leftIcon, @NonNull ProgressBar progressBar, @NonNull AppCompatTextView titleText, @NonNull AppCompatImageView rightIcon, @NonNull AppCompatTextView valueText) {
        this.rootFrame = rootFrame;
        this.leftIcon = leftIcon;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.rightIcon = rightIcon;
        this.valueText = valueText;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootFrame;
    }
}
