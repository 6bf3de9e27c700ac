/*
 * Binds the image_list layout: an icon image and a RecyclerView under a ConstraintLayout root.
 * inflate builds the view tree, adds it to parent only on request, then hands off to bind. bind
 * looks up the icon first and the list second and throws for the first one missing. The binding
 * keeps only references; this class sets no adapter or layout manager on the recycler.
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
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ImageListBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final RecyclerView listView;

    public ImageListBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatImageView iconImage,
            @NonNull RecyclerView listView
    ) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.listView = listView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ImageListBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): no parent layout params and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false the view is returned detached. With true, parent must not be
        // null or addView throws.
        View root = inflater.inflate(R.layout.image_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // icon_image is checked before list_view, so when both are absent the message names
            // icon_image.
            id = R.id.icon_image;
            AppCompatImageView iconImage = rootView.findViewById(id);
            if (iconImage == null) {
                break missingId;
            }
            id = R.id.list_view;
            RecyclerView listView = rootView.findViewById(id);
            if (listView == null) {
                break missingId;
            }
            // The root cast happens only after both children were found, so a root of the wrong
            // type fails here with ClassCastException.
            return new ImageListBinding((ConstraintLayout) rootView, iconImage, listView);
        }
        // The first view that the layout lacks is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
