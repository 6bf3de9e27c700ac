/*
 * Holds typed references to the amount widget, icon and label of the amount_detail layout so that
 * callers do not repeat id lookups. Both inflate overloads end in bind. bind resolves every child
 * by id and builds the holder only when all three are found; otherwise it throws. All fields are
 * final and set once by the constructor.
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

import com.welteza.app.uiCore.widget.AmountView;

import androidx.viewbinding.ViewBinding;

public final class AmountDetailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AmountView amountView;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final AppCompatTextView labelText;

    public AmountDetailBinding(@NonNull ConstraintLayout rootView, @NonNull AmountView amountView,
            @NonNull AppCompatImageView iconImage, @NonNull AppCompatTextView labelText) {
        this.rootLayout = rootView;
        this.amountView = amountView;
        this.iconImage = iconImage;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    /**
     * With no parent the inflater has no container to build layout params for the root, so the
     * caller has to supply params when it adds the view.
     */
    @NonNull
    public static AmountDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AmountDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToRoot false so the inflater can size the root from the
        // parent's layout params without adding it. This keeps the return value the new root, not
        // the parent, which is what bind needs.
        View root = inflater.inflate(R.layout.amount_detail, parent, false);
        // attachToParent true requires a non-null parent, since the root is added to it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AmountDetailBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before the search, so after a break id holds exactly the one
        // that came back null.
        missingId: {
            id = R.id.amount_view;
            AmountView amountView = rootView.findViewById(id);
            if (amountView == null) {
                break missingId;
            }
            id = R.id.icon_image;
            AppCompatImageView iconImage = rootView.findViewById(id);
            if (iconImage == null) {
                break missingId;
            }
            id = R.id.label_text;
            AppCompatTextView labelText = rootView.findViewById(id);
            if (labelText == null) {
                break missingId;
            }
            // The root itself is cast, so the layout's top element must be a ConstraintLayout; the
            // cast runs only after all three lookups succeed.
            return new AmountDetailBinding((ConstraintLayout) rootView, amountView, iconImage, labelText);
        }
        // The first view that the layout lacks is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
