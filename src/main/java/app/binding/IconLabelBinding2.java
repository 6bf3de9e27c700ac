package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class IconLabelBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView leadingIcon;

    @NonNull
    public final AppCompatTextView labelText;

    @NonNull
    public final AppCompatImageView trailingIcon;

    /**
     * trailingIcon comes before labelText here, although it is declared after it. The leading and
     * trailing icons share a type, so swapping them compiles without warning.
     */
    public IconLabelBinding2(
            @NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatImageView leadingIcon,
            @NonNull AppCompatImageView trailingIcon,
            @NonNull AppCompatTextView labelText
    ) {
        this.rootLayout = rootLayout;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.labelText = labelText;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
