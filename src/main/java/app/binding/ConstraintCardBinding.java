/*
 * Bundles the views of a card laid out in a ConstraintLayout: an icon image, an arrow image, a
 * title text, a value text and a nested badge container. Callers build it through the constructor,
 * which stores each view as given, and use getRoot to reach the outer layout.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintCardBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout badgeContainer;

    @NonNull
    public final AppCompatImageView arrowImage;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView valueText;

    /**
     * Both image views share a type, and so do the two ConstraintLayouts. Keep this order
     * (rootView, iconImage, arrowImage, titleText, badgeContainer, valueText), because swapped
     * arguments compile without error.
     */
    public ConstraintCardBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView iconImage,
            @NonNull AppCompatImageView arrowImage,
            @NonNull AppCompatTextView titleText,
            @NonNull ConstraintLayout badgeContainer,
            @NonNull AppCompatTextView valueText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.arrowImage = arrowImage;
        this.titleText = titleText;
        this.badgeContainer = badgeContainer;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
