/*
 * Binds a row whose root, of any View type, is stored as background and returned by getRoot, with
 * one required label. There is no inflate. bind looks up the label and throws a
 * NullPointerException with its resource name when it is absent.
 */
package app.binding;

import com.welteza.app.kz.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/** View binding for a row with a label. */
public final class TextRowBinding implements ViewBinding {

    @NonNull
    public final View background;

    @NonNull
    public final AppCompatTextView label;

    public TextRowBinding(
            @NonNull View background,
            @NonNull AppCompatTextView label
    ) {
        this.background = background;
        this.label = label;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return background;
    }

    @NonNull
    public static TextRowBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.label;
            AppCompatTextView label = rootView.findViewById(id);
            if (label == null) {
                break missingId;
            }
            // rootView is not cast, so any root type is accepted as background.
            return new TextRowBinding(rootView, label);
        }
        // The first view that the layout lacks is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
