package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ImageTextGridBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatImageView leftIcon;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatImageView rightIcon;

    /**
     * The argument order differs from the field order: the two icons come first and the root comes
     * last. Both icon parameters share a type, as do both text parameters, so a swapped pair
     * compiles but binds the wrong view.
     */
    public ImageTextGridBinding(@NonNull AppCompatImageView ivLeft, @NonNull AppCompatImageView ivRight,
            @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvSubtitle,
            @NonNull ConstraintLayout rootView) {
        this.rootLayout = rootView;
        this.titleText = tvTitle;
        this.leftIcon = ivLeft;
        this.subtitleText = tvSubtitle;
        this.rightIcon = ivRight;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
