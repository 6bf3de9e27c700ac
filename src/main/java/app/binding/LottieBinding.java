/*
 * Holds a ConstraintLayout root, a Lottie animation view and a message text. The caller passes
 * views that are already found, with no lookup here.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;

public final class LottieBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView messageText;

    @NonNull
    public final LottieAnimationView animationView;

    /**
     * The parameter lottie fills animationView and titleText fills messageText.
     */
    public LottieBinding(@NonNull ConstraintLayout rootView, @NonNull LottieAnimationView lottie,
            @NonNull AppCompatTextView titleText) {
        this.rootLayout = rootView;
        this.animationView = lottie;
        this.messageText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
