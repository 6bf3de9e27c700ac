/*
 * Keeps final references to a constraint root, an icon and two text views supplied by the caller,
 * and returns the root through getRoot.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ImageTextBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Parameter order matches field order here; subtitleText and titleText share a type, so
     * passing them reversed still compiles.
     */
    public ImageTextBinding2(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView icon,
            @NonNull AppCompatTextView subtitleText,
            @NonNull AppCompatTextView titleText
    ) {
        this.rootView = rootView;
        this.icon = icon;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
