/*
 * Binds the constraint_image_text layout. inflate builds the tree and hands its root to bind. bind
 * requires image, text and content ids in that order and throws on the first absent one; otherwise
 * it wraps them with the ConstraintLayout root in final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.welteza.app.kz.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ConstraintImageTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Parameters come in the order image, text, root, content, which bind matches; the root is the
     * third argument, not the first.
     */
    public ConstraintImageTextBinding(@NonNull AppCompatImageView image,
            @NonNull AppCompatTextView text, @NonNull ConstraintLayout root,
            @NonNull ConstraintLayout content) {
        this.root = root;
        this.image = image;
        this.text = text;
        this.content = content;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final AppCompatTextView text;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public static ConstraintImageTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConstraintImageTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false so parent only supplies layout params. Attaching happens
        // below and requires parent to be non-null when the flag is true.
        View root = inflater.inflate(R.layout.constraint_image_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConstraintImageTextBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup so a break leaves the failing id in it: with image and text
        // found but content absent, id is R.id.content.
        missingId: {
            id = R.id.image;
            AppCompatImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }
            id = R.id.text;
            AppCompatTextView text = rootView.findViewById(id);
            if (text == null) {
                break missingId;
            }
            // findViewById checks the root first, so if the root itself carries R.id.content,
            // content and root are the same object.
            id = R.id.content;
            ConstraintLayout content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }
            // The ConstraintLayout cast is reached only once all lookups succeed, so a root of
            // another type throws ClassCastException.
            return new ConstraintImageTextBinding(image, text, (ConstraintLayout) rootView, content);
        }
        // The first view that the layout lacks is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
