package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;

/**
 * A constraint root with a title and an animation view.
 */
public final class LottieTextBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * title comes before root in the arguments. Root is second and is what getRoot returns.
     */
    public LottieTextBinding2(@NonNull AppCompatTextView title,
            @NonNull ConstraintLayout root, @NonNull LottieAnimationView animation) {
        this.root = root;
        this.title = title;
        this.animation = animation;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final LottieAnimationView animation;

}
