package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class MyTicketImageTextPairBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView rightIcon;

    @NonNull
    public final AppCompatImageView leftIcon;

    @NonNull
    public final AppCompatTextView valueText;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * topText becomes titleText and bottomText becomes valueText. The two texts and the two icons
     * each share a type, so swapping either pair compiles but binds the wrong view.
     */
    public MyTicketImageTextPairBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView topText,
            @NonNull AppCompatImageView leftIcon, @NonNull AppCompatTextView bottomText,
            @NonNull AppCompatImageView rightIcon) {
        this.rootLayout = rootView;
        this.rightIcon = rightIcon;
        this.leftIcon = leftIcon;
        this.valueText = bottomText;
        this.titleText = topText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
