/*
 * Holds typed references to the views of the amount_item layout so callers can reach them without
 * repeated lookups. The inflate overloads create the layout and hand its root to bind. bind finds
 * the five child views by id and stops at the first absent one to throw; otherwise it casts the
 * root to ConstraintLayout and builds the binding. All fields are final and set once in the
 * constructor, so a binding stays tied to the one view tree it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.welteza.app.kz.R;
import com.welteza.app.uiCore.widget.LoadingButton;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welteza.app.uiCore.widget.AmountView;

public final class AmountItemBinding implements ViewBinding {

    /**
     * Root of the inflated tree, returned by getRoot. bind casts the root to ConstraintLayout, so
     * a layout with another root type fails there with ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AmountView amountView;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final LoadingButton okButton;

    @NonNull
    public final AppCompatImageView closeButton;

    public AmountItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AmountView amountView,
            @NonNull AppCompatImageView icon,
            @NonNull AppCompatTextView titleText, @NonNull LoadingButton okButton, @NonNull AppCompatImageView closeButton) {
        this.rootView = rootView;
        this.amountView = amountView;
        this.icon = icon;
        this.titleText = titleText;
        this.okButton = okButton;
        this.closeButton = closeButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static AmountItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a parent and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AmountItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation always passes false here and attaches by hand below; a non-null parent still
        // supplies layout params.
        View root = inflater.inflate(R.layout.amount_item, parent, false);
        // When attachToParent is true the parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AmountItemBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup, so a break leaves it holding the id whose lookup failed.
        int id;
        missingId: {
            id = R.id.amount_view;
            AmountView amountView = rootView.findViewById(id);
            if (amountView == null) {
                break missingId;
            }
            id = R.id.icon;
            AppCompatImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }
            id = R.id.title_text;
            AppCompatTextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.ok_button;
            LoadingButton okButton = rootView.findViewById(id);
            if (okButton == null) {
                break missingId;
            }
            id = R.id.close_button;
            AppCompatImageView closeButton = rootView.findViewById(id);
            if (closeButton == null) {
                break missingId;
            }
            return new AmountItemBinding((ConstraintLayout) rootView, amountView, icon, titleText, okButton, closeButton);
        }
        // The first view that the layout lacks is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
