/*
 * Inflates or binds the text_constraint layout: a ConstraintLayout root containing one text view
 * found by the id title_text. Both inflate overloads inflate unattached, optionally add the root
 * to parent, and then call bind. bind returns the binding or throws NullPointerException naming
 * the id when the text view is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.welteza.app.kz.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TextConstraintBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Unlike most bindings here, the text view comes first and the root second.
     */
    public TextConstraintBinding(@NonNull AppCompatTextView titleText, @NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static TextConstraintBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching. The caller places the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TextConstraintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view as the layout's own root. Attaching is done by hand
        // afterwards.
        View root = inflater.inflate(R.layout.text_constraint, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true. It is changed before bind, so a
            // failed lookup leaves the root attached.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextConstraintBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.title_text;
            AppCompatTextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }
            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new TextConstraintBinding(titleText, (ConstraintLayout) rootView);
        }
        // The first view that the layout lacks is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
