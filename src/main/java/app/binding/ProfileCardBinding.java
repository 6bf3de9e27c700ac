/*
 * Holds a profile card's views: a ConstraintLayout root, a nested details layout, an avatar image,
 * and name and balance texts. They come in through the constructor, which only stores them, and
 * getRoot returns the root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ProfileCardBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView nameText;

    @NonNull
    public final AppCompatImageView avatarImage;

    @NonNull
    public final ConstraintLayout detailsLayout;

    @NonNull
    public final AppCompatTextView balanceText;

    /**
     * Parameter order differs from field order: the avatar comes first and the root fourth. The
     * two ConstraintLayout and two text arguments must be passed in exactly this sequence, since
     * swapping them still compiles.
     */
    public ProfileCardBinding(@NonNull AppCompatImageView avatarImage, @NonNull AppCompatTextView nameText, @NonNull AppCompatTextView balanceText, @NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout detailsLayout) {
        this.rootLayout = rootLayout;
        this.nameText = nameText;
        this.avatarImage = avatarImage;
        this.detailsLayout = detailsLayout;
        this.balanceText = balanceText;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
