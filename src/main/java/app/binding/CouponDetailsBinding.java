package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds five text views and two icons, each icon with its own frame. ContentFrameBinding also uses
 * it as headerSection.
 */
public final class CouponDetailsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final FrameLayout leftFrame;

    @NonNull
    public final AppCompatImageView leftIcon;

    @NonNull
    public final FrameLayout rightFrame;

    @NonNull
    public final AppCompatImageView rightIcon;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView dateText;

    @NonNull
    public final AppCompatTextView amountText;

    @NonNull
    public final AppCompatTextView oddsText;

    @NonNull
    public final AppCompatTextView statusText;

    @NonNull
    public final AppCompatTextView resultText;

    /**
     * Six text views of one type come in a row, so their meaning rests on position alone. The
     * frames and icons follow as left frame, left icon, right frame, right icon.
     */
    public CouponDetailsBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView dateText,
            @NonNull AppCompatTextView amountText,
            @NonNull AppCompatTextView oddsText,
            @NonNull AppCompatTextView statusText,
            @NonNull AppCompatTextView resultText,
            @NonNull FrameLayout leftFrame,
            @NonNull AppCompatImageView leftIcon,
            @NonNull FrameLayout rightFrame,
            @NonNull AppCompatImageView rightIcon
    ) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.dateText = dateText;
        this.amountText = amountText;
        this.oddsText = oddsText;
        this.statusText = statusText;
        this.resultText = resultText;
        this.leftFrame = leftFrame;
        this.leftIcon = leftIcon;
        this.rightFrame = rightFrame;
        this.rightIcon = rightIcon;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
