/*
 * Inflates or binds a row of a title and a value text inside a constraint layout. The one-argument
 * inflate uses no parent. The full form inflates, attaches on request and passes the tree to bind,
 * which checks for both texts by id.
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

public final class TitledRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView valueText;

    public TitledRowBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView valueText
    ) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static TitledRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes null and false, so the row comes back detached and without parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TitledRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches by itself. The flag is honoured by the addView call below,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.titled_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TitledRowBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.title_text;
            AppCompatTextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }
            // Looked up after the title, so if both are absent the title id is the one reported.
            id = R.id.value_text;
            AppCompatTextView valueText = rootView.findViewById(id);
            if (valueText == null) {
                break missingId;
            }
            // The root is cast to ConstraintLayout, so the row's root element must be of that
            // class.
            return new TitledRowBinding((ConstraintLayout) rootView, titleText, valueText);
        }
        // The first view that the layout lacks is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
