/*
 * Holds a ConstraintLayout root, a progress bar, two images, two texts and two plain views. The
 * caller supplies every view; the constructor only stores them.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ProgressBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final AppCompatImageView imageOne;

    @NonNull
    public final View dividerView;

    @NonNull
    public final AppCompatImageView imageTwo;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final View overlayView;

    /**
     * Parameter names differ from the fields they fill: amount fills imageOne, dateLayout fills
     * dividerView, iconImage fills imageTwo, textView13 fills titleText, textView9 fills
     * subtitleText, pbCircles fills progressBar and bgImage fills overlayView.
     */
    public ProgressBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView amount,
            @NonNull View dateLayout, @NonNull AppCompatImageView iconImage, @NonNull AppCompatTextView textView13,
            @NonNull AppCompatTextView textView9, @NonNull ProgressBar pbCircles, @NonNull View bgImage) {
        this.rootLayout = rootView;
        this.progressBar = pbCircles;
        this.imageOne = amount;
        this.dividerView = dateLayout;
        this.imageTwo = iconImage;
        this.titleText = textView13;
        this.subtitleText = textView9;
        this.overlayView = bgImage;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
