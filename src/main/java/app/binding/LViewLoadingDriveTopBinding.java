/*
 * Inflates or wraps the lview_loading_drive_top layout and keeps only its root view, with no child
 * references. Inflation goes through bind, which wraps whatever view it is given without any
 * lookup, so it cannot fail for a missing child.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.welteza.app.kz.R;

/**
 * Holds the views of the lview_loading_drive_top layout.
 */
public final class LViewLoadingDriveTopBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private LViewLoadingDriveTopBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LViewLoadingDriveTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LViewLoadingDriveTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.lview_loading_drive_top, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LViewLoadingDriveTopBinding bind(@NonNull View rootView) {
        // No id lookup or cast happens here, so any view is accepted as the root, including one
        // from another layout.
        return new LViewLoadingDriveTopBinding(rootView);
    }
}
