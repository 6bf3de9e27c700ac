/*
 * Inflates the labeled_item layout and binds a top divider, an icon, a content layout, a label and
 * a bottom divider under a ConstraintLayout root. Creation goes through inflate, which hands the
 * new tree to bind, or through bind alone on an existing tree; both paths end in the constructor,
 * which stores the views in final fields.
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

public final class LabeledItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final View dividerTop;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final AppCompatTextView labelText;
    @NonNull
    public final View dividerBottom;

    public LabeledItemBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull View dividerTop,
            @NonNull AppCompatImageView iconImage,
            @NonNull ConstraintLayout contentLayout,
            @NonNull AppCompatTextView labelText,
            @NonNull View dividerBottom) {
        this.rootLayout = rootLayout;
        this.dividerTop = dividerTop;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.labelText = labelText;
        this.dividerBottom = dividerBottom;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Detached inflation: no parent supplies layout params and nothing is attached.
     */
    @NonNull
    public static LabeledItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches, so the root is added by hand when attachToParent is true, which
     * needs a non-null parent.
     */
    @NonNull
    public static LabeledItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.labeled_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The five ids are checked top to bottom, each overwriting id before its lookup; if
     * divider_top and icon_image exist but content_layout does not, control jumps past the return
     * with id equal to R.id.content_layout. Both dividers are looked up as plain View, so any view
     * type with those ids passes the check.
     */
    @NonNull
    public static LabeledItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.divider_top;
            View dividerTop = rootView.findViewById(id);
            if (dividerTop == null) {
                break missingId;
            }
            id = R.id.icon_image;
            AppCompatImageView iconImage = rootView.findViewById(id);
            if (iconImage == null) {
                break missingId;
            }
            id = R.id.content_layout;
            ConstraintLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.label_text;
            AppCompatTextView labelText = rootView.findViewById(id);
            if (labelText == null) {
                break missingId;
            }
            id = R.id.divider_bottom;
            View dividerBottom = rootView.findViewById(id);
            if (dividerBottom == null) {
                break missingId;
            }
            // The cast requires the root to be a ConstraintLayout.
            return new LabeledItemBinding((ConstraintLayout) rootView, dividerTop, iconImage, contentLayout, labelText, dividerBottom);
        }
        // The first view that the layout lacks is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
