/*
 * Binds the item_list_simple layout, a ConstraintLayout root with an image view, a text view and
 * an inner ConstraintLayout. inflate builds the view tree, and bind looks up icon, label and
 * container in that order. bind returns a binding holding all three, or throws a
 * NullPointerException naming the first one missing.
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

public final class IconLabelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatTextView label;

    @NonNull
    public final ConstraintLayout container;

    /**
     * root is the third parameter and container the fourth. Both are ConstraintLayout, so swapping
     * them still compiles.
     */
    public IconLabelBinding(
        @NonNull AppCompatImageView icon,
        @NonNull AppCompatTextView label,
        @NonNull ConstraintLayout root,
        @NonNull ConstraintLayout container
    ) {
        this.root = root;
        this.icon = icon;
        this.label = label;
        this.container = container;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static IconLabelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IconLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_list_simple, parent, false);
        // A null parent with attachToParent true throws NullPointerException. Attaching happens
        // before bind, so a failed bind leaves the root in parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IconLabelBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.icon;
            AppCompatImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }
            id = R.id.label;
            AppCompatTextView label = rootView.findViewById(id);
            if (label == null) {
                break missingId;
            }
            id = R.id.container;
            ConstraintLayout container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }
            // rootView must be a ConstraintLayout, otherwise the cast throws ClassCastException;
            // it is passed third to match the constructor.
            return new IconLabelBinding(icon, label, (ConstraintLayout) rootView, container);
        }
        // The first view that the layout lacks is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
