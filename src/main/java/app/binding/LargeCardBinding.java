package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * The root is a plain View, not the CardView or ConstraintLayout. getRoot returns it, so callers
 * get no typed layout from it.
 */
public final class LargeCardBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * cardView and contentLayout are stored separately from rootView. The constructor does not
     * check that they belong to the root's hierarchy.
     */
    @NonNull
    public final CardView cardView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final View dividerView;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView nameText;

    @NonNull
    public final AppCompatTextView codeText;

    @NonNull
    public final AppCompatTextView priceText;

    @NonNull
    public final AppCompatImageView firstIcon;

    @NonNull
    public final AppCompatTextView firstValueText;

    @NonNull
    public final AppCompatTextView firstCaptionText;

    @NonNull
    public final AppCompatImageView secondIcon;

    @NonNull
    public final AppCompatTextView secondValueText;

    @NonNull
    public final AppCompatTextView secondCaptionText;

    @NonNull
    public final AppCompatImageView thirdIcon;

    @NonNull
    public final AppCompatTextView thirdValueText;

    @NonNull
    public final AppCompatTextView thirdCaptionText;

    @NonNull
    public final AppCompatImageView fourthIcon;

    @NonNull
    public final AppCompatTextView fourthValueText;

    @NonNull
    public final AppCompatTextView fourthCaptionText;

    @NonNull
    public final AppCompatImageView fifthIcon;

    @NonNull
    public final AppCompatTextView fifthValueText;

    @NonNull
    public final AppCompatTextView fifthCaptionText;

    @NonNull
    public final AppCompatImageView sixthIcon;

    @NonNull
    public final AppCompatTextView sixthValueText;

    @NonNull
    public final AppCompatTextView sixthCaptionText;

    /**
     * extraText sits between the sixth and seventh groups, in both field and argument order. The
     * eighth group has only an icon.
     */
    @NonNull
    public final AppCompatTextView extraText;

    @NonNull
    public final AppCompatImageView seventhIcon;

    @NonNull
    public final AppCompatTextView seventhValueText;

    @NonNull
    public final AppCompatTextView seventhCaptionText;

    @NonNull
    public final AppCompatImageView eighthIcon;

    /**
     * Takes thirty-two positional arguments, most of them AppCompatTextView or AppCompatImageView.
     * Callers must match this exact order, since a shifted pair of same-typed views compiles and
     * binds the wrong view. The first nine arguments do not follow the field order: title,
     * subtitle and divider come before name, content layout, code, price and card.
     */
    public LargeCardBinding(@NonNull View rootView, @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView subtitleText, @NonNull View dividerView,
            @NonNull AppCompatTextView nameText, @NonNull ConstraintLayout contentLayout,
            @NonNull AppCompatTextView codeText, @NonNull AppCompatTextView priceText,
            @NonNull CardView cardView, @NonNull AppCompatImageView firstIcon,
            @NonNull AppCompatTextView firstValueText, @NonNull AppCompatTextView firstCaptionText,
            @NonNull AppCompatImageView secondIcon, @NonNull AppCompatTextView secondValueText,
            @NonNull AppCompatTextView secondCaptionText, @NonNull AppCompatImageView thirdIcon,
            @NonNull AppCompatTextView thirdValueText, @NonNull AppCompatTextView thirdCaptionText,
            @NonNull AppCompatImageView fourthIcon, @NonNull AppCompatTextView fourthValueText,
            @NonNull AppCompatTextView fourthCaptionText, @NonNull AppCompatImageView fifthIcon,
            @NonNull AppCompatTextView fifthValueText, @NonNull AppCompatTextView fifthCaptionText,
            @NonNull AppCompatImageView sixthIcon, @NonNull AppCompatTextView sixthValueText,
            @NonNull AppCompatTextView sixthCaptionText, @NonNull AppCompatTextView extraText,
            @NonNull AppCompatImageView seventhIcon, @NonNull AppCompatTextView seventhValueText,
            @NonNull AppCompatTextView seventhCaptionText, @NonNull AppCompatImageView eighthIcon) {
        // Assignment order here does not matter. All fields are final and each is set exactly
        // once.
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dividerView = dividerView;
        this.nameText = nameText;
        this.contentLayout = contentLayout;
        this.codeText = codeText;
        this.priceText = priceText;
        this.cardView = cardView;
        this.firstIcon = firstIcon;
        this.firstValueText = firstValueText;
        this.firstCaptionText = firstCaptionText;
        this.secondIcon = secondIcon;
        this.secondValueText = secondValueText;
        this.secondCaptionText = secondCaptionText;
        this.thirdIcon = thirdIcon;
        this.thirdValueText = thirdValueText;
        this.thirdCaptionText = thirdCaptionText;
        this.fourthIcon = fourthIcon;
        this.fourthValueText = fourthValueText;
        this.fourthCaptionText = fourthCaptionText;
        this.fifthIcon = fifthIcon;
        this.fifthValueText = fifthValueText;
        this.fifthCaptionText = fifthCaptionText;
        this.sixthIcon = sixthIcon;
        this.sixthValueText = sixthValueText;
        this.sixthCaptionText = sixthCaptionText;
        this.extraText = extraText;
        this.seventhIcon = seventhIcon;
        this.seventhValueText = seventhValueText;
        this.seventhCaptionText = seventhCaptionText;
        this.eighthIcon = eighthIcon;
    }
}
