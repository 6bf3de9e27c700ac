package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * An icon plus one text view under a ConstraintLayout root. It matches IconTextRowBinding field
 * for field but is a separate type.
 */
public final class IconTextRowBinding2 implements ViewBinding {

    @androidx.annotation.NonNull
    public final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final AppCompatImageView iconImage;

    @androidx.annotation.NonNull
    public final AppCompatTextView textView;

    public IconTextRowBinding2(
            @androidx.annotation.NonNull ConstraintLayout rootView,
            @androidx.annotation.NonNull AppCompatImageView iconImage,
            @androidx.annotation.NonNull AppCompatTextView textView) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.textView = textView;
    }

    @androidx.annotation.NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

}
