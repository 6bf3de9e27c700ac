/*
 * Inflates the text_row_2 layout and binds its single title text view under a constraint root;
 * bind throws a NullPointerException naming title_text if that view is absent.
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

public final class TextRowBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView titleText;

    public TextRowBinding2(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView titleText
    ) {
        this.rootView = rootView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static TextRowBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TextRowBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the root detached; a non-null parent only informs layout
        // params.
        View root = inflater.inflate(R.layout.text_row_2, parent, false);
        // True with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextRowBinding2 bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.title_text;
            // The search includes rootView itself, and a non-text view under title_text throws
            // ClassCastException here.
            AppCompatTextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }
            // rootView must be a ConstraintLayout or the cast throws ClassCastException.
            return new TextRowBinding2((ConstraintLayout) rootView, titleText);
        }
        // The first view that the layout lacks is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
