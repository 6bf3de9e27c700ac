/*
 * Bundles a ConstraintLayout root with an icon image, a Lottie animation view and title, value and
 * subtitle texts. The constructor is the only way to build one. It stores each view as given, so
 * callers must already have found the views. getRoot returns the layout.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Typed as LottieAnimationView so callers can drive the animation directly without a cast.
 */
public final class LottieItemBinding implements ViewBinding {

    @NonNull
    public final LottieAnimationView animation;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView valueText;

    /**
     * The parameter order (rootView, iconImage, titleText, animation, valueText, subtitleText)
     * differs from field order. The three text views share a type, so mixing them up compiles.
     */
    public LottieItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView iconImage,
            @NonNull AppCompatTextView titleText,
            @NonNull LottieAnimationView animation,
            @NonNull AppCompatTextView valueText,
            @NonNull AppCompatTextView subtitleText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.animation = animation;
        this.valueText = valueText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
