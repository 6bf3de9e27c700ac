/*
 * Holds the views of a row: a ConstraintLayout root with leading and trailing icons, title and
 * subtitle texts, an inner container and three divider views. Each view is passed in through the
 * constructor, since no inflate or bind method exists here.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class CardRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final AppCompatImageView leadingIcon;

    @NonNull
    public final View leadingDivider;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatImageView trailingIcon;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final ConstraintLayout innerContainer;

    /**
     * Arguments are positional in this order, not in field order; bottomDivider comes last even
     * though its field is declared first. leadingDivider, divider and bottomDivider share the type
     * View, so passing them in the wrong order still compiles.
     */
    public CardRowBinding(
        @NonNull ConstraintLayout root,
        @NonNull AppCompatImageView leadingIcon,
        @NonNull View leadingDivider,
        @NonNull AppCompatTextView titleText,
        @NonNull View divider,
        @NonNull AppCompatImageView trailingIcon,
        @NonNull AppCompatTextView subtitleText,
        @NonNull ConstraintLayout innerContainer,
        @NonNull View bottomDivider
    ) {
        this.root = root;
        this.leadingIcon = leadingIcon;
        this.leadingDivider = leadingDivider;
        this.titleText = titleText;
        this.divider = divider;
        this.trailingIcon = trailingIcon;
        this.subtitleText = subtitleText;
        this.innerContainer = innerContainer;
        this.bottomDivider = bottomDivider;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
