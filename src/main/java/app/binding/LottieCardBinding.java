package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;

public final class LottieCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LottieAnimationView animation;

    @NonNull
    public final AppCompatTextView message;

    /**
     * The message text comes first and the root second. All three types differ, so a wrong order
     * fails to compile rather than misbinding.
     */
    public LottieCardBinding(
            @NonNull AppCompatTextView message,
            @NonNull ConstraintLayout rootView,
            @NonNull LottieAnimationView animation
    ) {
        this.rootView = rootView;
        this.message = message;
        this.animation = animation;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
