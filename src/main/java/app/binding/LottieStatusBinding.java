package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds direct references to the views of one layout. Every field is final and set once in the
 * constructor, so the references never change afterwards.
 */
public final class LottieStatusBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView caption;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final LottieAnimationView lottieView;

    @NonNull
    public final AppCompatTextView subtitle;

    @NonNull
    public final AppCompatTextView title;

    /**
     * Arguments are positional and run root, icon, caption, animation, subtitle, title. Caption,
     * subtitle and title share a type, so swapping them still compiles but binds the wrong views.
     */
    public LottieStatusBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView icon,
            @NonNull AppCompatTextView caption,
            @NonNull LottieAnimationView lottieView,
            @NonNull AppCompatTextView subtitle,
            @NonNull AppCompatTextView title
    ) {
        this.rootView = rootView;
        this.caption = caption;
        this.icon = icon;
        this.lottieView = lottieView;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
