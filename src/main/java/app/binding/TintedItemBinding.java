/*
 * Holds the views of an item row: a ConstraintLayout root, six text views, a divider, a plain
 * image view and a TintableImageView. All arrive through the constructor, which stores them
 * unchanged, and getRoot returns the root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.welteza.app.uiCore.widget.TintableImageView;

import androidx.viewbinding.ViewBinding;

public final class TintedItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final View dividerView;

    @NonNull
    public final AppCompatTextView leftText;

    @NonNull
    public final AppCompatTextView rightText;

    /**
     * Typed as TintableImageView, and separate from the plain iconImage below.
     */
    @NonNull
    public final TintableImageView tintedIcon;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final AppCompatTextView footerText;

    @NonNull
    public final AppCompatTextView badgeText;

    /**
     * Ten parameters, with the root first. The six text views share a type, so their positions are
     * all that matches each one to its field.
     */
    public TintedItemBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText, @NonNull View dividerView, @NonNull AppCompatTextView leftText, @NonNull AppCompatTextView rightText, @NonNull TintableImageView tintedIcon, @NonNull AppCompatImageView iconImage, @NonNull AppCompatTextView footerText, @NonNull AppCompatTextView badgeText) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dividerView = dividerView;
        this.leftText = leftText;
        this.rightText = rightText;
        this.tintedIcon = tintedIcon;
        this.iconImage = iconImage;
        this.footerText = footerText;
        this.badgeText = badgeText;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
