/*
 * Holds the thirteen views of a screen with social media buttons under a ConstraintLayout root:
 * four text views, a logo and a close icon, two LottieAnimationView animations, a ProgressBar, two
 * SocialMediaView buttons and one SocialMediaOtherView. There is no inflate or bind here, so a
 * caller finds the views itself and passes them to the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.welteza.app.uiCore.widget.SocialMediaOtherView;
import com.welteza.app.uiCore.widget.SocialMediaView;

/** View binding for a screen with social media buttons. */
public final class SocialAuthBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatImageView logo;

    @NonNull
    public final LottieAnimationView loadingAnimation;

    @NonNull
    public final LottieAnimationView successAnimation;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final AppCompatTextView subtitle;

    @NonNull
    public final AppCompatTextView caption;

    @NonNull
    public final AppCompatImageView closeIcon;

    @NonNull
    public final SocialMediaView facebookButton;

    @NonNull
    public final SocialMediaView googleButton;

    @NonNull
    public final SocialMediaOtherView otherButton;

    @NonNull
    public final AppCompatTextView footerText;

    /**
     * Parameters follow the field order. The text views, the two image views, the two animations
     * and the two SocialMediaView buttons each share a type, so a swap within one of those groups
     * compiles and stores the wrong view.
     */
    public SocialAuthBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatImageView logo,
            @NonNull LottieAnimationView loadingAnimation,
            @NonNull LottieAnimationView successAnimation,
            @NonNull ProgressBar progressBar,
            @NonNull AppCompatTextView subtitle,
            @NonNull AppCompatTextView caption,
            @NonNull AppCompatImageView closeIcon,
            @NonNull SocialMediaView facebookButton,
            @NonNull SocialMediaView googleButton,
            @NonNull SocialMediaOtherView otherButton,
            @NonNull AppCompatTextView footerText
    ) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.logo = logo;
        this.loadingAnimation = loadingAnimation;
        this.successAnimation = successAnimation;
        this.progressBar = progressBar;
        this.subtitle = subtitle;
        this.caption = caption;
        this.closeIcon = closeIcon;
        this.facebookButton = facebookButton;
        this.googleButton = googleButton;
        this.otherButton = otherButton;
        this.footerText = footerText;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
