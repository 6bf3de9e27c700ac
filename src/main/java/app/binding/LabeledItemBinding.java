package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LabeledItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final View dividerTop;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final AppCompatTextView labelText;
    @NonNull
    public final View dividerBottom;

    /**
     * dividerTop and dividerBottom are both plain View, so passing them in reverse compiles and
     * flips the dividers.
     */
    public LabeledItemBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull View dividerTop,
            @NonNull AppCompatImageView iconImage,
            @NonNull ConstraintLayout contentLayout,
            @NonNull AppCompatTextView labelText,
            @NonNull View dividerBottom) {
        this.rootLayout = rootLayout;
        this.dividerTop = dividerTop;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.labelText = labelText;
        this.dividerBottom = dividerBottom;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
