/*
 * Wraps an already-inflated add_document_button view and keeps its root and three required
 * children as final fields. bind finds the children by id in a fixed order and stops at the first
 * one that is absent, then throws a NullPointerException that names that id's resource. The layout
 * has to be inflated elsewhere, and its root passed in.
 */
package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import com.welteza.app.kz.R;

/**
 * Holds the views of the add_document_button layout.
 */
public final class AddDocumentButtonBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatTextView nameTextView;

    @NonNull
    public final AppCompatImageView doneImageView;

    @NonNull
    public final AppCompatImageView photoImageView;

    /**
     * Private, and called only from bind after all three lookups returned views, so every field is
     * non-null for the life of the instance.
     */
    private AddDocumentButtonBinding(@NonNull View rootView, @NonNull AppCompatTextView nameTextView, @NonNull AppCompatImageView doneImageView, @NonNull AppCompatImageView photoImageView) {
        this.rootView = rootView;
        this.nameTextView = nameTextView;
        this.doneImageView = doneImageView;
        this.photoImageView = photoImageView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static AddDocumentButtonBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up, so a failed lookup is reported by name.
        int id;
        // A failed lookup breaks out of this block to the throw below. The block itself ends in a
        // return, so the throw is reached only through a break.
        missingId: {
            id = R.id.name_text_view;
            AppCompatTextView nameTextView = rootView.findViewById(id);
            if (nameTextView == null) {
                break missingId;
            }
            id = R.id.done_image_view;
            AppCompatImageView doneImageView = rootView.findViewById(id);
            if (doneImageView == null) {
                break missingId;
            }
            id = R.id.photo_image_view;
            AppCompatImageView photoImageView = rootView.findViewById(id);
            if (photoImageView == null) {
                break missingId;
            }
            return new AddDocumentButtonBinding(rootView, nameTextView, doneImageView, photoImageView);
        }
        // getResourceName turns the int id into its package:type/name form, which makes the
        // message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
