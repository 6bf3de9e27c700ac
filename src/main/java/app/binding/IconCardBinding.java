package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class IconCardBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout bodyLayout;
    @NonNull
    public final AppCompatTextView captionText;
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * The argument order differs from the field order. The three views come first, then the three
     * ConstraintLayouts, and rootLayout is the fourth argument. Swapping any of the three layouts
     * still compiles.
     */
    public IconCardBinding(@NonNull AppCompatImageView iconImage,
            @NonNull AppCompatTextView captionText,
            @NonNull AppCompatTextView titleText,
            @NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout bodyLayout,
            @NonNull ConstraintLayout footerLayout) {
        this.rootLayout = rootLayout;
        this.bodyLayout = bodyLayout;
        this.captionText = captionText;
        this.footerLayout = footerLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
