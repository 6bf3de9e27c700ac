/*
 * Binds the icon_row layout: a ConstraintLayout root holding four images and two texts. inflate
 * builds the row and passes its root to bind. bind resolves the six children by id in a fixed
 * order and returns a binding only when all are found. Otherwise it throws a NullPointerException
 * carrying the resource name of the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.welteza.app.kz.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding for a row with icons and a label. */
public final class IconRowBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView iconStart;

    @NonNull
    public final AppCompatTextView label;

    @NonNull
    public final AppCompatImageView iconEnd1;

    @NonNull
    public final AppCompatImageView iconEnd2;

    @NonNull
    public final AppCompatTextView nameTextView;

    @NonNull
    public final AppCompatImageView sportImageView;

    /**
     * Arguments follow the field order with the root first, which is also the order bind passes
     * them in.
     */
    public IconRowBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatImageView iconStart,
            @NonNull AppCompatTextView label,
            @NonNull AppCompatImageView iconEnd1,
            @NonNull AppCompatImageView iconEnd2, @NonNull AppCompatTextView nameTextView, @NonNull AppCompatImageView sportImageView
    ) {
        this.rootLayout = rootLayout;
        this.iconStart = iconStart;
        this.label = label;
        this.iconEnd1 = iconEnd1;
        this.iconEnd2 = iconEnd2;
        this.nameTextView = nameTextView;
        this.sportImageView = sportImageView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static IconRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IconRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach here, so bind sees the row's own root. When attachToParent
        // is true, the root is added to parent right after.
        View root = inflater.inflate(R.layout.icon_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IconRowBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so at a break it still holds the id of the view
        // that came back null.
        int id;
        missingId: {
            // Lookups run from icon_start to sport_image_view. With both label and name_text_view
            // absent, for example, the message names label.
            id = R.id.icon_start;
            AppCompatImageView iconStart = rootView.findViewById(id);
            if (iconStart == null) {
                break missingId;
            }
            id = R.id.label;
            AppCompatTextView label = rootView.findViewById(id);
            if (label == null) {
                break missingId;
            }
            id = R.id.icon_end_1;
            AppCompatImageView iconEnd1 = rootView.findViewById(id);
            if (iconEnd1 == null) {
                break missingId;
            }
            id = R.id.icon_end_2;
            AppCompatImageView iconEnd2 = rootView.findViewById(id);
            if (iconEnd2 == null) {
                break missingId;
            }
            id = R.id.name_text_view;
            AppCompatTextView nameTextView = rootView.findViewById(id);
            if (nameTextView == null) {
                break missingId;
            }
            id = R.id.sport_image_view;
            AppCompatImageView sportImageView = rootView.findViewById(id);
            if (sportImageView == null) {
                break missingId;
            }
            // The root is cast only after all six children were found, so a layout lacking a child
            // reports that child even if its root is not a ConstraintLayout.
            return new IconRowBinding((ConstraintLayout) rootView, iconStart, label, iconEnd1, iconEnd2, nameTextView, sportImageView);
        }
        // The first view that the layout lacks is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
