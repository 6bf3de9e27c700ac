/*
 * Binds a constraint-layout row that holds a title text and a value text. bind looks up title_text
 * and then value_text on the given root, and either builds the binding or throws, naming the first
 * absent id. getRoot hands back the layout that was passed in, so callers attach or return that
 * view.
 */
package app.binding;

import com.welteza.app.kz.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class DualTextRowBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView valueText;

    public DualTextRowBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView valueText
    ) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DualTextRowBinding bind(@NonNull View rootView) {
        // id is written before each lookup, so when a break leaves the block it still names the
        // view that was just searched for.
        int id;
        missingId: {
            id = R.id.title_text;
            AppCompatTextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.value_text;
            AppCompatTextView valueText = rootView.findViewById(id);
            if (valueText == null) {
                break missingId;
            }
            // The root is cast, not searched, so the row's own top view must be a ConstraintLayout
            // or this line throws ClassCastException.
            return new DualTextRowBinding((ConstraintLayout) rootView, titleText, valueText);
        }
        // The first view that the layout lacks is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
