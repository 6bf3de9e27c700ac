/*
 * Holds a root view with one icon and one label, found by bind. There is no inflate, so the caller
 * provides the root. bind throws naming the first missing id.
 */
package app.binding;

import com.welteza.app.kz.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

public final class ViewImageTextBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final AppCompatTextView labelText;

    /**
     * The parameter dvLastSeen fills iconImage and tvUserDetailsTitle fills labelText. The root
     * stays a plain View.
     */
    public ViewImageTextBinding(@NonNull View rootView, @NonNull AppCompatImageView dvLastSeen,
            @NonNull AppCompatTextView tvUserDetailsTitle) {
        this.rootView = rootView;
        this.iconImage = dvLastSeen;
        this.labelText = tvUserDetailsTitle;
    }

    @NonNull
    public static ViewImageTextBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.icon_image;
            AppCompatImageView iconImage = rootView.findViewById(id);
            if (iconImage == null) {
                break missingId;
            }
            id = R.id.label_text;
            AppCompatTextView labelText = rootView.findViewById(id);
            if (labelText == null) {
                break missingId;
            }
            // The root is not cast, so any view type may act as root as long as both ids exist
            // beneath or on it.
            return new ViewImageTextBinding(rootView, iconImage, labelText);
        }
        // The first view that the layout lacks is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
