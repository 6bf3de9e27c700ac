/*
 * Binds the image_overlay layout: a ConstraintLayout root with a divider, an image and a nested
 * ConstraintLayout for content. inflate builds the layout and forwards its root to bind. bind
 * finds the three children and either returns the binding or throws a NullPointerException naming
 * the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.welteza.app.kz.R;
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
     * The root is the third parameter, after divider and image, rather than the first. bind passes
     * its arguments in this order, so a new caller must do the same.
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
        return rootLayout;
    }

    @NonNull
    public static ImageOverlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.image_overlay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageOverlayBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }
            id = R.id.image;
            AppCompatImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }
            // content is assigned to a ConstraintLayout, so a view of another type under this id
            // throws ClassCastException here instead of breaking out.
            id = R.id.content;
            ConstraintLayout content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }
            // The root cast throws ClassCastException when the layout's root is not a
            // ConstraintLayout.
            return new ImageOverlayBinding(divider, image, (ConstraintLayout) rootView, content);
        }
        // The first view that the layout lacks is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
