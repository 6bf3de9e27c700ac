/*
 * Inflates or binds a row made of a leading icon, a label and a trailing icon under a constraint
 * layout. inflate creates the view tree from its layout resource and hands it to bind. bind checks
 * for each child by id and builds the binding, or throws if one is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import com.welteza.app.kz.R;

public final class IconLabelBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView leadingIcon;

    @NonNull
    public final AppCompatTextView labelText;

    @NonNull
    public final AppCompatImageView trailingIcon;

    public IconLabelBinding2(
            @NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatImageView leadingIcon,
            @NonNull AppCompatImageView trailingIcon,
            @NonNull AppCompatTextView labelText
    ) {
        this.rootLayout = rootLayout;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.labelText = labelText;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static IconLabelBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params. False stops the inflater from attaching, so
        // attaching happens only on the next line.
        View root = inflater.inflate(R.layout.icon_label2, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IconLabelBinding2 bind(@NonNull View rootView) {
        // Keeps the id of the latest lookup, so when one fails the code below can resolve that id
        // to its resource name.
        int id;
        missingId: {
            id = R.id.leading_icon;
            AppCompatImageView leadingIcon = rootView.findViewById(id);
            if (leadingIcon == null) {
                break missingId;
            }
            id = R.id.trailing_icon;
            AppCompatImageView trailingIcon = rootView.findViewById(id);
            if (trailingIcon == null) {
                break missingId;
            }
            id = R.id.label_text;
            AppCompatTextView labelText = rootView.findViewById(id);
            if (labelText == null) {
                break missingId;
            }
            // The lookup order, leading, trailing, then label, matches the constructor's
            // parameters. The root must be a ConstraintLayout or the cast throws.
            return new IconLabelBinding2((ConstraintLayout) rootView, leadingIcon, trailingIcon, labelText);
        }
        // getResourceName gives the package, type and entry name of the failing id, and that name
        // is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
