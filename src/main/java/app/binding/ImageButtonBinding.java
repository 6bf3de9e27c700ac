/*
 * Binds a layout whose ConstraintLayout root holds an image view and a LoadingButton. inflate
 * builds the layout and passes its root to bind, which finds image_view and then loading_button by
 * id and throws naming the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.welteza.app.kz.R;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.welteza.app.uiCore.widget.LoadingButton;

import androidx.viewbinding.ViewBinding;

public final class ImageButtonBinding implements ViewBinding {

    @androidx.annotation.NonNull
    public final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final AppCompatImageView imageView;

    @androidx.annotation.NonNull
    public final LoadingButton loadingButton;

    /**
     * The third parameter, loadingBtnLight, is stored in the loadingButton field; arguments are
     * kept as given.
     */
    public ImageButtonBinding(
            @androidx.annotation.NonNull ConstraintLayout rootView,
            @androidx.annotation.NonNull AppCompatImageView imageView,
            @androidx.annotation.NonNull LoadingButton loadingBtnLight) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.loadingButton = loadingBtnLight;
    }

    @androidx.annotation.NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout root; adding it to the parent
        // afterwards needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.image_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageButtonBinding bind(@NonNull View rootView) {
        int id;
        // For example, a layout with image_view but no loading_button passes the first check and
        // breaks on the second, leaving id at R.id.loading_button.
        missingId: {
            id = R.id.image_view;
            AppCompatImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }
            id = R.id.loading_button;
            LoadingButton loadingButton = rootView.findViewById(id);
            if (loadingButton == null) {
                break missingId;
            }
            // The root cast throws ClassCastException unless the layout root is a
            // ConstraintLayout.
            return new ImageButtonBinding((ConstraintLayout) rootView, imageView, loadingButton);
        }
        // The first view that the layout lacks is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
