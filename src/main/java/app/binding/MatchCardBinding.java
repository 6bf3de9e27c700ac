package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.welteza.app.uiCore.widget.MatchStakesView;

/**
 * Binds a match card: six icons, five texts besides the title, a Lottie animation, a
 * MatchStakesView, a content layout and a divider.
 */
public final class MatchCardBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final AppCompatImageView firstIcon;
    @NonNull
    public final AppCompatTextView firstText;
    @NonNull
    public final AppCompatImageView secondIcon;
    @NonNull
    public final AppCompatTextView secondText;
    @NonNull
    public final AppCompatTextView thirdText;
    @NonNull
    public final MatchStakesView stakesView;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final AppCompatTextView fourthText;
    @NonNull
    public final AppCompatImageView thirdIcon;
    @NonNull
    public final AppCompatImageView fourthIcon;
    @NonNull
    public final AppCompatImageView fifthIcon;
    @NonNull
    public final View dividerView;
    @NonNull
    public final AppCompatTextView fifthText;
    @NonNull
    public final AppCompatImageView sixthIcon;

    /**
     * Seventeen arguments bind by position, with icons and texts interleaved. thirdIcon through
     * fifthIcon are consecutive, and sixthIcon comes last after fifthText. Any shift among
     * same-typed arguments compiles but wires the wrong view.
     */
    public MatchCardBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatTextView titleText,
            @NonNull LottieAnimationView animationView,
            @NonNull AppCompatImageView firstIcon,
            @NonNull AppCompatTextView firstText,
            @NonNull AppCompatImageView secondIcon,
            @NonNull AppCompatTextView secondText,
            @NonNull AppCompatTextView thirdText,
            @NonNull MatchStakesView stakesView,
            @NonNull ConstraintLayout contentLayout,
            @NonNull AppCompatTextView fourthText,
            @NonNull AppCompatImageView thirdIcon,
            @NonNull AppCompatImageView fourthIcon,
            @NonNull AppCompatImageView fifthIcon,
            @NonNull View dividerView,
            @NonNull AppCompatTextView fifthText,
            @NonNull AppCompatImageView sixthIcon) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.animationView = animationView;
        this.firstIcon = firstIcon;
        this.firstText = firstText;
        this.secondIcon = secondIcon;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.stakesView = stakesView;
        this.contentLayout = contentLayout;
        this.fourthText = fourthText;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
        this.fifthIcon = fifthIcon;
        this.dividerView = dividerView;
        this.fifthText = fifthText;
        this.sixthIcon = sixthIcon;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
