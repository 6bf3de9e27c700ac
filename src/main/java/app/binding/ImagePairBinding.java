package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * Root and icon are both AppCompatImageView, so swapping them compiles and changes what getRoot
 * returns.
 */
public final class ImagePairBinding implements ViewBinding {

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatImageView rootView;

    public ImagePairBinding(@NonNull AppCompatImageView rootView, @NonNull AppCompatImageView icon) {
        this.rootView = rootView;
        this.icon = icon;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
