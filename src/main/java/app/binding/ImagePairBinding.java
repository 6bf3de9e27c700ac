/*
 * Inflates or binds the image_pair layout, whose root is an AppCompatImageView, and pairs that
 * root with a view found by the id icon. The inflate overloads inflate unattached, optionally add
 * the root to parent, and call bind. bind throws NullPointerException naming the id if the lookup
 * fails.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.welteza.app.kz.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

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

    @NonNull
    public static ImagePairBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImagePairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false returns the image view itself. When parent is non-null it still supplies layout
        // params.
        View root = inflater.inflate(R.layout.image_pair, parent, false);
        if (attachToParent) {
            // parent must be non-null here. It is modified before bind can fail.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImagePairBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.icon;
            // An image view has no children, so findViewById can match only the view it is called
            // on. A successful lookup therefore returns rootView itself, and icon and rootView are
            // the same object.
            AppCompatImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the root is not an AppCompatImageView.
            return new ImagePairBinding((AppCompatImageView) rootView, icon);
        }
        // The first view that the layout lacks is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
