/*
 * Wraps a view tree built from the dialog_text layout and exposes its close button, title and body
 * text view as typed fields. Callers either use one of the two inflate methods, both of which end
 * in bind, or pass an already inflated root straight to bind. bind resolves every required id
 * under the root and either returns a fully populated binding or throws. A returned instance
 * therefore never holds a null view, and it keeps no state beyond these references, set once in
 * the private constructor.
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
 * Holds the views of the dialog_text layout.
 */
public final class DialogTextBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatImageView closeButton;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final AppCompatTextView bodyTextView;

    private DialogTextBinding(@NonNull View rootView, @NonNull AppCompatImageView closeButton, @NonNull AppCompatTextView title, @NonNull AppCompatTextView bodyTextView) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.title = title;
        this.bodyTextView = bodyTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTextBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has nothing to build layout params from, so the layout_
        // attributes on the root element are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so the parent only supplies layout params;
        // attaching happens through the explicit addView below. Passing attachToParent true with a
        // null parent throws NullPointerException there.
        View root = inflater.inflate(R.layout.dialog_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTextBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up, so a failed lookup is reported by name.
        int id;
        // Each break leaves this block early, with id still holding the lookup that failed. For
        // example, if only title is absent, close_button succeeds, title breaks, and
        // body_text_view is never checked.
        missingId: {
            id = R.id.close_button;
            AppCompatImageView closeButton = rootView.findViewById(id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.title;
            AppCompatTextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }
            id = R.id.body_text_view;
            AppCompatTextView bodyTextView = rootView.findViewById(id);
            if (bodyTextView == null) {
                break missingId;
            }
            return new DialogTextBinding(rootView, closeButton, title, bodyTextView);
        }
        // Reached only through a break. The numeric id is turned into its resource name so the
        // message reads as a name rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
