package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Row with a title between two icons; root and container share the ConstraintLayout type.
 */
public final class SportSelectTwoIconBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final AppCompatImageView leadingIcon;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatImageView trailingIcon;

    /**
     * The order is root, title, container, then the icons; leadingIcon and trailingIcon share a
     * type, so swapping them flips the icons silently.
     */
    public SportSelectTwoIconBinding(
        @NonNull ConstraintLayout root,
        @NonNull AppCompatTextView titleText,
        @NonNull ConstraintLayout container,
        @NonNull AppCompatImageView leadingIcon,
        @NonNull AppCompatImageView trailingIcon
    ) {
        this.root = root;
        this.titleText = titleText;
        this.container = container;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
