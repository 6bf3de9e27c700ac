/*
 * Binds a toggle row: a ConstraintLayout root with a title text, an icon image, a value text, an
 * inner content ConstraintLayout and a SwitchCompat. inflate builds the layout and passes its root
 * to bind, which finds the five children by id in order. It builds the binding only when all are
 * present, and otherwise throws naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.welteza.app.kz.R;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ToggleRowBinding implements ViewBinding {

    @androidx.annotation.NonNull
    public final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final AppCompatTextView titleText;

    @androidx.annotation.NonNull
    public final AppCompatImageView iconImage;

    @androidx.annotation.NonNull
    public final AppCompatTextView valueText;

    /**
     * Found by the id content_layout inside the root; it is distinct from rootView.
     */
    @androidx.annotation.NonNull
    public final ConstraintLayout contentLayout;

    @androidx.annotation.NonNull
    public final SwitchCompat toggle;

    /**
     * titleText and valueText share a type, and so do rootView and contentLayout, so only argument
     * position keeps each view in its field.
     */
    public ToggleRowBinding(
            @androidx.annotation.NonNull ConstraintLayout rootView,
            @androidx.annotation.NonNull AppCompatTextView titleText,
            @androidx.annotation.NonNull AppCompatImageView iconImage,
            @androidx.annotation.NonNull AppCompatTextView valueText,
            @androidx.annotation.NonNull ConstraintLayout contentLayout,
            @androidx.annotation.NonNull SwitchCompat toggle) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.valueText = valueText;
        this.contentLayout = contentLayout;
        this.toggle = toggle;
    }

    @androidx.annotation.NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ToggleRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToggleRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout root; a true attachToParent needs a
        // non-null parent for addView.
        View root = inflater.inflate(R.layout.toggle_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToggleRowBinding bind(@NonNull View rootView) {
        int id;
        // Order is title_text, icon_image, value_text, content_layout, toggle. For example, a
        // layout lacking value_text passes two lookups, breaks on the third with id at
        // R.id.value_text, and never searches the last two.
        missingId: {
            id = R.id.title_text;
            AppCompatTextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.icon_image;
            AppCompatImageView iconImage = rootView.findViewById(id);
            if (iconImage == null) {
                break missingId;
            }
            id = R.id.value_text;
            AppCompatTextView valueText = rootView.findViewById(id);
            if (valueText == null) {
                break missingId;
            }
            id = R.id.content_layout;
            ConstraintLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.toggle;
            SwitchCompat toggle = rootView.findViewById(id);
            if (toggle == null) {
                break missingId;
            }
            // Reached only when all five views exist; the root cast needs a ConstraintLayout.
            return new ToggleRowBinding((ConstraintLayout) rootView, titleText, iconImage, valueText, contentLayout, toggle);
        }
        // The first view that the layout lacks is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
