package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintTextPairBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final AppCompatTextView leftText;

    @NonNull
    public final AppCompatTextView rightText;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView centerText;

    /**
     * The root comes fourth, after the three texts, and is followed by container of the same type.
     * If those two are swapped, the call still compiles but getRoot returns container.
     */
    public ConstraintTextPairBinding(
            @NonNull AppCompatTextView leftText,
            @NonNull AppCompatTextView centerText,
            @NonNull AppCompatTextView rightText,
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout container) {
        this.rootView = rootView;
        this.leftText = leftText;
        this.centerText = centerText;
        this.container = container;
        this.rightText = rightText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
