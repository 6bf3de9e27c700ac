package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ConstraintTextBinding3 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView avatar;

    @NonNull
    public final AppCompatTextView nameText;

    @NonNull
    public final AppCompatTextView roleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatImageView switcher;

    @NonNull
    public final AppCompatTextView switcherLabel;

    @NonNull
    public final AppCompatImageView badgeIcon;

    @NonNull
    public final AppCompatTextView statusText;

    @NonNull
    public final AppCompatTextView actionText;

    /**
     * Name text comes before the avatar, and switcher sits between subtitle and switcher label.
     * Four text views and two image views share types, so a reordered call still compiles.
     */
    public ConstraintTextBinding3(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView nameText,
            @NonNull AppCompatImageView avatar,
            @NonNull AppCompatTextView roleText,
            @NonNull AppCompatTextView subtitleText,
            @NonNull AppCompatImageView switcher,
            @NonNull AppCompatTextView switcherLabel, @NonNull AppCompatImageView badgeIcon,
            @NonNull AppCompatTextView statusText,
            @NonNull AppCompatTextView actionText
    ) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.nameText = nameText;
        this.roleText = roleText;
        this.subtitleText = subtitleText;
        this.switcher = switcher;
        this.switcherLabel = switcherLabel;
        this.badgeIcon = badgeIcon;
        this.statusText = statusText;
        this.actionText = actionText;
    }

    /**
     * This is the only root the binding exposes. Child views are reached through the public
     * fields.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
