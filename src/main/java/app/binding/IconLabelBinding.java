package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Icon-and-label layout whose root and container are both ConstraintLayout.
 */
public final class IconLabelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatTextView label;

    @NonNull
    public final ConstraintLayout container;

    /**
     * root is the third argument, not the first; passing container there would compile and make
     * getRoot return the inner layout.
     */
    public IconLabelBinding(
        @NonNull AppCompatImageView icon,
        @NonNull AppCompatTextView label,
        @NonNull ConstraintLayout root,
        @NonNull ConstraintLayout container
    ) {
        this.root = root;
        this.icon = icon;
        this.label = label;
        this.container = container;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
