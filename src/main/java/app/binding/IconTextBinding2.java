package app.binding;

import android.widget.FrameLayout;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Title, subtitle, icon and divider under one ConstraintLayout root.
 */
public final class IconTextBinding2 implements ViewBinding {

    @androidx.annotation.NonNull
    public final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final AppCompatTextView titleText;

    @androidx.annotation.NonNull
    public final View divider;

    @androidx.annotation.NonNull
    public final AppCompatImageView iconImage;

    @androidx.annotation.NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final FrameLayout rootLayout;

    /**
     * titleText and subtitleText share a type and are matched only by position. Swapping these two
     * arguments compiles but swaps the views.
     */
    public IconTextBinding2(
            @androidx.annotation.NonNull ConstraintLayout rootView,
            @androidx.annotation.NonNull AppCompatTextView titleText,
            @androidx.annotation.NonNull View divider,
            @androidx.annotation.NonNull AppCompatImageView iconImage,
            @androidx.annotation.NonNull AppCompatTextView subtitleText, @NonNull FrameLayout rootLayout) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.divider = divider;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.rootLayout = rootLayout;
    }

    @androidx.annotation.NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

}
