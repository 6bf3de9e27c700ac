package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.welteza.app.uiCore.widget.PlacedMultiBet;
import com.welteza.app.uiCore.widget.PlacedOrdinarBet;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of one inflated layout. Every field is final and set once in the constructor.
 */
public final class GalraNorBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final AppCompatImageView arrowImage;
    @NonNull
    public final AppCompatImageView closeImage;
    @NonNull
    public final AppCompatTextView amountText;
    @NonNull
    public final AppCompatTextView oddsText;
    @NonNull
    public final SwitchCompat toggleSwitch;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final PlacedMultiBet multiBet;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final LottieAnimationView loadingAnimation;
    @NonNull
    public final LottieAnimationView statusAnimation;
    @NonNull
    public final PlacedOrdinarBet ordinarBet;
    @NonNull
    public final AppCompatTextView infoText;

    /**
     * Arguments are positional and several share a type: four text views, three image views, two
     * animations and two constraint layouts. Swapping two of the same type still compiles and
     * wires the wrong view. This order also differs from the field order, so follow the
     * parameters.
     */
    public GalraNorBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatTextView titleText,
            @NonNull LottieAnimationView loadingAnimation,
            @NonNull AppCompatImageView iconImage,
            @NonNull LottieAnimationView statusAnimation,
            @NonNull ConstraintLayout contentLayout,
            @NonNull SwitchCompat toggleSwitch,
            @NonNull PlacedMultiBet multiBet,
            @NonNull PlacedOrdinarBet ordinarBet,
            @NonNull AppCompatImageView arrowImage,
            @NonNull AppCompatTextView amountText,
            @NonNull AppCompatTextView oddsText,
            @NonNull AppCompatImageView closeImage,
            @NonNull AppCompatTextView infoText
    ) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.loadingAnimation = loadingAnimation;
        this.iconImage = iconImage;
        this.statusAnimation = statusAnimation;
        this.contentLayout = contentLayout;
        this.toggleSwitch = toggleSwitch;
        this.multiBet = multiBet;
        this.ordinarBet = ordinarBet;
        this.arrowImage = arrowImage;
        this.amountText = amountText;
        this.oddsText = oddsText;
        this.closeImage = closeImage;
        this.infoText = infoText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
