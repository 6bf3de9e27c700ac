/*
 * Builds the views of an image viewer: a back button and two image views under different ids.
 * inflate creates the layout and hands its root to bind. bind finds the three views by id and
 * returns a binding, or throws an exception naming the first id not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import com.welteza.app.kz.R;

/**
 * Holds the views of the image_viewer layout.
 */
public final class ImageViewerBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final AppCompatImageView image;

    /**
     * All three child parameters are AppCompatImageView, so the compiler cannot catch a swapped
     * order. The order must stay back button, image_view, then image, matching the call in bind.
     */
    private ImageViewerBinding(@NonNull View rootView, @NonNull AppCompatImageView backButton, @NonNull AppCompatImageView imageView, @NonNull AppCompatImageView image) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.imageView = imageView;
        this.image = image;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageViewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return this layout's root for bind. Attaching is then done
        // by hand and requires parent to be non-null.
        View root = inflater.inflate(R.layout.image_viewer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageViewerBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up, so a failed lookup is reported by name.
        int id;
        // The lookup order is back_button, image_view, image. For example, a layout missing only
        // image passes two checks, and the message names image.
        missingId: {
            id = R.id.back_button;
            AppCompatImageView backButton = rootView.findViewById(id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.image_view;
            AppCompatImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }
            id = R.id.image;
            AppCompatImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }
            return new ImageViewerBinding(rootView, backButton, imageView, image);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
