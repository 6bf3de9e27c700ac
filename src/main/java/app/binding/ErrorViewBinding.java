/*
 * Groups an error view with its animation, title and message texts, its primary, secondary,
 * tertiary and QR link buttons, and a QR code area with its image. The caller finds these views
 * itself and passes them to the public constructor; nothing here looks them up or checks them.
 */
package app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.welteza.app.uiCore.widget.errorView.ErrorView;

/**
 * Holds the views of one error view, found by the code that builds it and passed in here.
 */
public final class ErrorViewBinding implements ViewBinding {
    /**
     * Typed as ErrorView rather than View, so callers get it from getRoot without a cast.
     */
    @NonNull
    private final ErrorView rootView;

    @NonNull
    public final LottieAnimationView lottieAnimationView;

    @NonNull
    public final AppCompatTextView messageTextView;

    @NonNull
    public final AppCompatTextView primaryButton;

    @NonNull
    public final ConstraintLayout qrCodeContent;

    @NonNull
    public final AppCompatImageView qrCodeImageView;

    @NonNull
    public final AppCompatTextView qrLinkButton;

    @NonNull
    public final AppCompatTextView secondaryButton;

    @NonNull
    public final AppCompatTextView secondaryButtonVariant2;

    @NonNull
    public final AppCompatTextView tertiaryButton;

    @NonNull
    public final AppCompatTextView titleTextView;

    /**
     * Seven parameters share the AppCompatTextView type, so their order must match the field
     * order; a swapped pair compiles and silently binds the wrong view. The annotations mark every
     * argument as required, but null is not rejected here.
     */
    public ErrorViewBinding(@NonNull ErrorView rootView, @NonNull LottieAnimationView lottieAnimationView, @NonNull AppCompatTextView messageTextView, @NonNull AppCompatTextView primaryButton, @NonNull ConstraintLayout qrCodeContent, @NonNull AppCompatImageView qrCodeImageView, @NonNull AppCompatTextView qrLinkButton, @NonNull AppCompatTextView secondaryButton, @NonNull AppCompatTextView secondaryButtonVariant2, @NonNull AppCompatTextView tertiaryButton, @NonNull AppCompatTextView titleTextView) {
        this.rootView = rootView;
        this.lottieAnimationView = lottieAnimationView;
        this.messageTextView = messageTextView;
        this.primaryButton = primaryButton;
        this.qrCodeContent = qrCodeContent;
        this.qrCodeImageView = qrCodeImageView;
        this.qrLinkButton = qrLinkButton;
        this.secondaryButton = secondaryButton;
        this.secondaryButtonVariant2 = secondaryButtonVariant2;
        this.tertiaryButton = tertiaryButton;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public ErrorView getRoot() {
        return rootView;
    }
}
