package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Card row with two ConstraintLayouts: rootView is the one getRoot returns, contentLayout is a
 * separate field.
 */
public final class ItemCardBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatImageView actionIcon;

    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Two text views and two image views share types, so callers must keep the order titleText,
     * icon, subtitleText, actionIcon.
     */
    public ItemCardBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatImageView icon,
            @NonNull AppCompatTextView subtitleText,
            @NonNull AppCompatImageView actionIcon,
            @NonNull ConstraintLayout contentLayout) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.icon = icon;
        this.subtitleText = subtitleText;
        this.actionIcon = actionIcon;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
