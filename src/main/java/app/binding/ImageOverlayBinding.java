package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding for a layout with an image, a divider and a content layout. */
public final class ImageOverlayBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final View divider;

    @NonNull
    public final ConstraintLayout content;

    /**
     * The argument order is not the field order. rootLayout and content are both ConstraintLayout,
     * so swapping them compiles silently.
     */
    public ImageOverlayBinding(
            @NonNull View divider,
            @NonNull AppCompatImageView image,
            @NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout content
    ) {
        this.rootLayout = rootLayout;
        this.image = image;
        this.divider = divider;
        this.content = content;
    }

    @NonNull
    @Override
    public final View getRoot() {
        // The root is rootLayout, the third constructor argument, not content.
        return rootLayout;
    }
}
