package app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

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
}
