package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.welteza.app.uiCore.widget.MatchStakesView;

import androidx.viewbinding.ViewBinding;

/**
 * Every field is final and set once. The binding does nothing beyond returning the root.
 */
public final class MatchStakesBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final MatchStakesView stakesView;
    @NonNull
    public final AppCompatImageView leftImage;
    @NonNull
    public final AppCompatImageView rightImage;
    @NonNull
    public final ConstraintLayout innerLayout;
    @NonNull
    public final AppCompatTextView valueText;
    @NonNull
    public final AppCompatTextView labelText;
    @NonNull
    public final AppCompatImageView firstIcon;
    @NonNull
    public final AppCompatTextView firstText;
    @NonNull
    public final AppCompatImageView secondIcon;
    @NonNull
    public final AppCompatTextView secondText;
    @NonNull
    public final AppCompatImageView thirdIcon;
    @NonNull
    public final AppCompatTextView leftText;
    @NonNull
    public final AppCompatTextView rightText;
    @NonNull
    public final AppCompatTextView footerText;
    @NonNull
    public final View separatorView;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final AppCompatImageView footerIcon;

    @NonNull
    public final AppCompatTextView topTextView;

    @NonNull
    public final AppCompatImageView videoImageView;

    @NonNull
    public final AppCompatImageView linkedImageView;

    @NonNull
    public final AppCompatImageView statusImageView;

    @NonNull
    public final AppCompatImageView timelineImageView;

    @NonNull
    public final AppCompatImageView favouriteImageView;

    @NonNull
    public final AppCompatImageView statisticsImageView;

    @NonNull
    public final MatchStakesView matchStakesView;

    @NonNull
    public final LottieAnimationView favouriteAddedLottieAnimationView;

    /**
     * Nineteen positional arguments, many of the same type: eight text views, six image views and
     * two constraint layouts. Icons and texts are not paired here: firstIcon and secondIcon come
     * before firstText and secondText, and footerText comes before footerIcon. A swap between
     * same-typed arguments compiles and binds the wrong view.
     */
    public MatchStakesBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatTextView titleText,
            @NonNull LottieAnimationView animationView,
            @NonNull AppCompatImageView leftImage,
            @NonNull AppCompatTextView leftText,
            @NonNull AppCompatImageView rightImage,
            @NonNull AppCompatTextView rightText,
            @NonNull MatchStakesView stakesView,
            @NonNull ConstraintLayout innerLayout,
            @NonNull AppCompatTextView valueText,
            @NonNull AppCompatTextView labelText,
            @NonNull AppCompatImageView firstIcon,
            @NonNull AppCompatImageView secondIcon,
            @NonNull AppCompatTextView firstText,
            @NonNull AppCompatTextView secondText,
            @NonNull AppCompatImageView thirdIcon,
            @NonNull View separatorView,
            @NonNull AppCompatTextView footerText,
            @NonNull AppCompatImageView footerIcon, @NonNull AppCompatTextView topTextView, @NonNull AppCompatImageView videoImageView, @NonNull AppCompatImageView linkedImageView, @NonNull AppCompatImageView statusImageView, @NonNull AppCompatImageView timelineImageView, @NonNull AppCompatImageView favouriteImageView, @NonNull AppCompatImageView statisticsImageView, @NonNull MatchStakesView matchStakesView, @NonNull LottieAnimationView favouriteAddedLottieAnimationView
    ) {
        this.rootLayout = rootLayout;
        this.stakesView = stakesView;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.innerLayout = innerLayout;
        this.valueText = valueText;
        this.labelText = labelText;
        this.firstIcon = firstIcon;
        this.firstText = firstText;
        this.secondIcon = secondIcon;
        this.secondText = secondText;
        this.thirdIcon = thirdIcon;
        this.leftText = leftText;
        this.rightText = rightText;
        this.footerText = footerText;
        this.separatorView = separatorView;
        this.titleText = titleText;
        this.animationView = animationView;
        this.footerIcon = footerIcon;
        this.topTextView = topTextView;
        this.videoImageView = videoImageView;
        this.linkedImageView = linkedImageView;
        this.statusImageView = statusImageView;
        this.timelineImageView = timelineImageView;
        this.favouriteImageView = favouriteImageView;
        this.statisticsImageView = statisticsImageView;
        this.matchStakesView = matchStakesView;
        this.favouriteAddedLottieAnimationView = favouriteAddedLottieAnimationView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
