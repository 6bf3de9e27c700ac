/*
 * Inflates or wraps the update description layout and exposes its prefix, suffix and description
 * texts and its icon. inflate builds the view tree and hands it to bind, which fetches the four
 * views by id in a fixed order and throws, naming the id, on the first one that is absent.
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
 * Holds the views of the update_description layout.
 */
public final class UpdateDescriptionBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatTextView prefixText;

    @NonNull
    public final AppCompatTextView suffixText;

    @NonNull
    public final AppCompatTextView descriptionText;

    @NonNull
    public final AppCompatImageView iconView;

    private UpdateDescriptionBinding(@NonNull View rootView, @NonNull AppCompatTextView prefixText, @NonNull AppCompatTextView suffixText, @NonNull AppCompatTextView descriptionText, @NonNull AppCompatImageView iconView) {
        this.rootView = rootView;
        this.prefixText = prefixText;
        this.suffixText = suffixText;
        this.descriptionText = descriptionText;
        this.iconView = iconView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static UpdateDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form inflates with no parent and leaves the view detached, so the
        // caller adds it wherever it is needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UpdateDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false lets it shape the root's layout params without adding the
        // root. The explicit addView below does the attaching when asked.
        View root = inflater.inflate(R.layout.update_description, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UpdateDescriptionBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its id, so on break the error path knows which one failed. If
        // prefix and suffix are found but description_text is not, id still holds description_text
        // when the block exits.
        missingId: {
            id = R.id.prefix_text;
            AppCompatTextView prefixText = rootView.findViewById(id);
            if (prefixText == null) {
                break missingId;
            }
            id = R.id.suffix_text;
            AppCompatTextView suffixText = rootView.findViewById(id);
            if (suffixText == null) {
                break missingId;
            }
            id = R.id.description_text;
            AppCompatTextView descriptionText = rootView.findViewById(id);
            if (descriptionText == null) {
                break missingId;
            }
            id = R.id.icon_view;
            AppCompatImageView iconView = rootView.findViewById(id);
            if (iconView == null) {
                break missingId;
            }
            // Reached only when all four lookups succeed.
            return new UpdateDescriptionBinding(rootView, prefixText, suffixText, descriptionText, iconView);
        }
        // The first view that the layout lacks is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
