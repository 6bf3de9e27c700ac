/*
 * Binds four child views of an existing view tree: two image views and two text views. There is no
 * inflate method; callers pass a root they already inflated to bind. bind checks icon, title_text,
 * icon_image and label_text in that order and throws on the first missing one.
 */
package app.binding;

import com.welteza.app.kz.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class ItemTextBinding implements ViewBinding {

    /**
     * Typed as plain View, unlike the other bindings here, so bind accepts any root type and
     * performs no cast.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final AppCompatTextView labelText;

    public ItemTextBinding(
            @NonNull View rootView,
            @NonNull AppCompatImageView icon,
            @NonNull AppCompatTextView titleText, @NonNull AppCompatImageView iconImage, @NonNull AppCompatTextView labelText) {
        this.rootView = rootView;
        this.icon = icon;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * The root is stored as passed, so any View subclass is accepted as long as the four ids
     * resolve from it. If icon and title_text resolve but icon_image does not, label_text is never
     * looked up and the exception names icon_image.
     */
    @NonNull
    public static ItemTextBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.icon;
            AppCompatImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }
            id = R.id.title_text;
            AppCompatTextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }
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
            return new ItemTextBinding(rootView, icon, titleText, iconImage, labelText);
        }
        // The first view that the layout lacks is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
