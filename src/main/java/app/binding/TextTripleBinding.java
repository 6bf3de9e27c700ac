package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Three text views under a ConstraintLayout root.
 */
public final class TextTripleBinding implements ViewBinding {

    @androidx.annotation.NonNull
    public final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final AppCompatTextView firstText;

    @androidx.annotation.NonNull
    public final AppCompatTextView secondText;

    @androidx.annotation.NonNull
    public final AppCompatTextView thirdText;

    /**
     * Unlike most bindings here, the root layout is the last constructor argument. The three text
     * views come first and are matched by position.
     */
    public TextTripleBinding(
            @androidx.annotation.NonNull AppCompatTextView firstText,
            @androidx.annotation.NonNull AppCompatTextView secondText,
            @androidx.annotation.NonNull AppCompatTextView thirdText,
            @androidx.annotation.NonNull ConstraintLayout constraintLayout) {
        this.rootView = constraintLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @androidx.annotation.NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

}
