/*
 * Gives comment dialog code direct access to its close icon and comment text. inflate builds
 * R.layout.dialog_comment and hands the root to bind, which finds both children by id. bind then
 * returns a binding or throws a NullPointerException naming the first missing id. The root and
 * both children stay in final fields for the binding's lifetime.
 */
package app.binding;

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
 * Holds the views of the dialog_comment layout.
 */
public final class DialogCommentBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatImageView closeImageView;

    @NonNull
    public final AppCompatTextView commentText;

    private DialogCommentBinding(@NonNull View rootView, @NonNull AppCompatImageView closeImageView, @NonNull AppCompatTextView commentText) {
        this.rootView = rootView;
        this.closeImageView = closeImageView;
        this.commentText = commentText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false as the inflater's attach flag lets parent supply layout parameters only;
        // the manual addView below attaches it when asked, and needs a non-null parent then.
        View root = inflater.inflate(R.layout.dialog_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCommentBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up, so a failed lookup is reported by name.
        int id;
        missingId: {
            id = R.id.close_image_view;
            AppCompatImageView closeImageView = rootView.findViewById(id);
            if (closeImageView == null) {
                break missingId;
            }
            id = R.id.comment_text;
            AppCompatTextView commentText = rootView.findViewById(id);
            if (commentText == null) {
                break missingId;
            }
            // Reached only when both lookups returned non-null views, so every field of the new
            // binding refers to a real child.
            return new DialogCommentBinding(rootView, closeImageView, commentText);
        }
        // Example: a layout with close_image_view but no comment_text passes the first check, sets
        // id to comment_text, breaks, and the message ends with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
