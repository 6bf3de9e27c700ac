package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding for a row with icons and a label. */
public final class IconRowBinding implements ViewBinding {

    /**
     * Root of the row. getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView iconStart;

    @NonNull
    public final AppCompatTextView label;

    @NonNull
    public final AppCompatImageView iconEnd1;

    @NonNull
    public final AppCompatImageView iconEnd2;

    @NonNull
    public final AppCompatTextView nameTextView;

    @NonNull
    public final AppCompatImageView sportImageView;

    /**
     * Three arguments share the AppCompatImageView type, so iconStart, iconEnd1 and iconEnd2 are
     * told apart only by position.
     */
    public IconRowBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatImageView iconStart,
            @NonNull AppCompatTextView label,
            @NonNull AppCompatImageView iconEnd1,
            @NonNull AppCompatImageView iconEnd2, @NonNull AppCompatTextView nameTextView, @NonNull AppCompatImageView sportImageView
    ) {
        this.rootLayout = rootLayout;
        this.iconStart = iconStart;
        this.label = label;
        this.iconEnd1 = iconEnd1;
        this.iconEnd2 = iconEnd2;
        this.nameTextView = nameTextView;
        this.sportImageView = sportImageView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        // The root is rootLayout, not one of the icons.
        return rootLayout;
    }
}
