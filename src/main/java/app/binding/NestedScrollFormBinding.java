package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;

/**
 * The binding neither inflates nor looks up views itself. Callers must pass every view already
 * resolved from the same hierarchy.
 */
public final class NestedScrollFormBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final View divider1;

    @NonNull
    public final View divider2;

    @NonNull
    public final View divider3;

    @NonNull
    public final AppCompatImageView iconOne;

    @NonNull
    public final AppCompatImageView iconTwo;

    @NonNull
    public final AppCompatImageView imageLeft;

    @NonNull
    public final AppCompatImageView imageRight;

    @NonNull
    public final AppCompatTextView labelOne;

    @NonNull
    public final AppCompatTextView labelTwo;

    @NonNull
    public final AppCompatTextView placeholderOne;

    @NonNull
    public final AppCompatTextView placeholderTwo;

    @NonNull
    public final AppCompatTextView validatorText;

    /**
     * The parameter order differs from the field order: labelOne comes before iconOne, and
     * placeholderOne before the dividers. Five text views, four image views and three dividers
     * share types, so a misordered call compiles without error.
     */
    public NestedScrollFormBinding(
            @NonNull NestedScrollView rootView,
            @NonNull AppCompatTextView labelOne,
            @NonNull AppCompatImageView iconOne,
            @NonNull AppCompatImageView iconTwo,
            @NonNull AppCompatTextView labelTwo,
            @NonNull AppCompatTextView placeholderOne,
            @NonNull View divider1,
            @NonNull View divider2,
            @NonNull View divider3,
            @NonNull AppCompatImageView imageLeft,
            @NonNull AppCompatImageView imageRight,
            @NonNull AppCompatTextView placeholderTwo,
            @NonNull AppCompatTextView validatorText
    ) {
        this.rootView = rootView;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.placeholderOne = placeholderOne;
        this.placeholderTwo = placeholderTwo;
        this.validatorText = validatorText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the scroll view passed as rootView, not any child view.
        return rootView;
    }
}
