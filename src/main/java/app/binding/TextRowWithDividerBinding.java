package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Three text views and a divider under a ConstraintLayout root.
 */
public final class TextRowWithDividerBinding implements ViewBinding {

    @androidx.annotation.NonNull
    public final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final AppCompatTextView firstText;

    @androidx.annotation.NonNull
    public final AppCompatTextView secondText;

    @androidx.annotation.NonNull
    public final View divider;

    @androidx.annotation.NonNull
    public final AppCompatTextView thirdText;

    /**
     * Argument order differs from field order. The divider comes first and the root layout last,
     * with the three text views between them by position.
     */
    public TextRowWithDividerBinding(
            @androidx.annotation.NonNull View divider,
            @androidx.annotation.NonNull AppCompatTextView firstText,
            @androidx.annotation.NonNull AppCompatTextView secondText,
            @androidx.annotation.NonNull AppCompatTextView thirdText,
            @androidx.annotation.NonNull ConstraintLayout constraintLayout) {
        this.rootView = constraintLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.divider = divider;
        this.thirdText = thirdText;
    }

    @androidx.annotation.NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

}
