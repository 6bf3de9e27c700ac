/*
 * Binds the constraint_divider layout, whose ConstraintLayout root must contain a view with the
 * divider id. inflate creates the tree and passes the root to bind. bind either returns a binding
 * holding the root and that divider or throws naming the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.welteza.app.kz.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ConstraintDividerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    public ConstraintDividerBinding(@NonNull ConstraintLayout root, @NonNull View divider) {
        this.root = root;
        this.divider = divider;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public final View divider;

    @NonNull
    public static ConstraintDividerBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes get no layout params until a container
        // adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConstraintDividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; when attachToParent is true the root is added here, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.constraint_divider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConstraintDividerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // findViewById checks rootView itself before its descendants, so a root that carries
            // the divider id is returned as the divider.
            id = R.id.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }
            // The cast runs after the lookup, so a non-ConstraintLayout root fails with
            // ClassCastException, not the missing-view error.
            return new ConstraintDividerBinding((ConstraintLayout) rootView, divider);
        }
        // The first view that the layout lacks is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
