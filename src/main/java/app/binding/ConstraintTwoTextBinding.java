package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintTwoTextBinding implements ViewBinding {

    @NonNull
    public final AppCompatTextView leftText;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout rightContainer;

    @NonNull
    public final AppCompatTextView rightText;

    /**
     * The texts come first, then rootView and rightContainer, both ConstraintLayout. Swapping
     * those two compiles and makes getRoot return rightContainer.
     */
    public ConstraintTwoTextBinding(
            @NonNull AppCompatTextView leftText,
            @NonNull AppCompatTextView rightText,
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout rightContainer) {
        this.rootView = rootView;
        this.leftText = leftText;
        this.rightContainer = rightContainer;
        this.rightText = rightText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
