/*
 * Holds a ConstraintLayout root with eight text views, four images and two frames. It has no
 * inflate or bind, so a caller must find each view and pass it to the constructor, which stores
 * them without checks. All fields are final.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class MultiFieldBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView firstText;

    @NonNull
    public final FrameLayout firstFrame;

    @NonNull
    public final AppCompatTextView secondText;

    @NonNull
    public final FrameLayout secondFrame;

    @NonNull
    public final AppCompatTextView thirdText;

    @NonNull
    public final AppCompatTextView fourthText;

    @NonNull
    public final AppCompatTextView fifthText;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final AppCompatTextView sixthText;

    @NonNull
    public final AppCompatTextView seventhText;

    @NonNull
    public final AppCompatImageView badgeImage;

    @NonNull
    public final AppCompatImageView secondImage;

    @NonNull
    public final AppCompatImageView thirdImage;

    /**
     * The parameters do not follow field order. badgeImage, firstFrame, secondImage, secondFrame
     * and thirdImage come after the seven texts and iconImage, so callers must follow this
     * parameter list rather than the field list. Eight same-typed text arguments make a swapped
     * position compile unnoticed.
     */
    public MultiFieldBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView firstText, @NonNull AppCompatTextView secondText,
            @NonNull AppCompatTextView thirdText, @NonNull AppCompatTextView fourthText,
            @NonNull AppCompatTextView fifthText, @NonNull AppCompatImageView iconImage,
            @NonNull AppCompatTextView sixthText, @NonNull AppCompatTextView seventhText,
            @NonNull AppCompatImageView badgeImage, @NonNull FrameLayout firstFrame,
            @NonNull AppCompatImageView secondImage, @NonNull FrameLayout secondFrame,
            @NonNull AppCompatImageView thirdImage) {
        this.rootLayout = rootView;
        this.titleText = titleText;
        this.firstText = firstText;
        this.firstFrame = firstFrame;
        this.secondText = secondText;
        this.secondFrame = secondFrame;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.iconImage = iconImage;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
        this.badgeImage = badgeImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
