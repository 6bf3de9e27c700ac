/*
 * Inflates the dialog_category_info layout, or wraps an existing root, and binds its title text,
 * close image and description text as final fields. Both inflate overloads pass the root to bind.
 * bind finds the three children by id in order and throws a NullPointerException naming the first
 * one that is absent, so a returned binding always holds all three.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import com.welteza.app.kz.R;

/**
 * Holds the views of the dialog_category_info layout.
 */
public final class DialogCategoryInfoBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final AppCompatImageView closeButton;

    @NonNull
    public final AppCompatTextView categoryDescriptionText;

    private DialogCategoryInfoBinding(@NonNull View rootView, @NonNull AppCompatTextView title, @NonNull AppCompatImageView closeButton, @NonNull AppCompatTextView categoryDescriptionText) {
        this.rootView = rootView;
        this.title = title;
        this.closeButton = closeButton;
        this.categoryDescriptionText = categoryDescriptionText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Equivalent to inflate(inflater, null, false): the root is neither attached nor given layout
     * params from a parent.
     */
    @NonNull
    public static DialogCategoryInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCategoryInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToRoot false, so inflate returns the layout root rather
        // than the parent and still builds parent-based layout params for it.
        View root = inflater.inflate(R.layout.dialog_category_info, parent, false);
        // A true attachToParent requires a non-null parent, because addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCategoryInfoBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up, so a failed lookup is reported by name.
        int id;
        missingId: {
            id = R.id.title;
            AppCompatTextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }
            id = R.id.close_button;
            AppCompatImageView closeButton = rootView.findViewById(id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.category_description_text;
            AppCompatTextView categoryDescriptionText = rootView.findViewById(id);
            if (categoryDescriptionText == null) {
                break missingId;
            }
            return new DialogCategoryInfoBinding(rootView, title, closeButton, categoryDescriptionText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
