/*
 * Holds a ConstraintLayout root with an image view and title and subtitle text views, all supplied
 * through the constructor.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class TextIconBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Order is root, titleText, icon, subtitleText. titleText and subtitleText share a type, so
     * the compiler does not catch a swap between them.
     */
    public TextIconBinding(
        @NonNull ConstraintLayout root,
        @NonNull AppCompatTextView titleText,
        @NonNull AppCompatImageView icon,
        @NonNull AppCompatTextView subtitleText
    ) {
        this.root = root;
        this.icon = icon;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
