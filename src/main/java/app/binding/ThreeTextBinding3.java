package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * A ConstraintLayout root with three text views. The NonNull marks are lint hints only; the
 * constructor does no runtime null check on its arguments.
 */
public final class ThreeTextBinding3 implements ViewBinding {

    @androidx.annotation.NonNull
    public final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final AppCompatTextView firstText;

    @androidx.annotation.NonNull
    public final AppCompatTextView secondText;

    @androidx.annotation.NonNull
    public final AppCompatTextView thirdText;

    public ThreeTextBinding3(
            @androidx.annotation.NonNull ConstraintLayout rootView,
            @androidx.annotation.NonNull AppCompatTextView firstText,
            @androidx.annotation.NonNull AppCompatTextView secondText,
            @androidx.annotation.NonNull AppCompatTextView thirdText) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    /**
     * Always returns the stored root, never one of the text views.
     */
    @androidx.annotation.NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

}
