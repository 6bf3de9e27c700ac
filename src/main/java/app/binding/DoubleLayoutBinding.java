/*
 * Wraps a double_layout root together with one inner ConstraintLayout found by id. Callers inflate
 * through inflate or wrap an existing tree through bind; either way the holder is built only when
 * the inner view exists.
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

public final class DoubleLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout secondaryLayout;

    public DoubleLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container) {
        this.rootLayout = rootView;
        this.secondaryLayout = container;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DoubleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DoubleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params here; it is attached below if requested, so
        // bind always gets the inflated root.
        View root = inflater.inflate(R.layout.double_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DoubleLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // There is only one lookup. If secondary_layout is absent, id still equals
            // R.id.secondary_layout and the message names it, for example as
            // package:id/secondary_layout.
            id = R.id.secondary_layout;
            ConstraintLayout secondaryLayout = rootView.findViewById(id);
            if (secondaryLayout == null) {
                break missingId;
            }
            // Casting the root requires the layout's top element to be a ConstraintLayout,
            // separate from the secondaryLayout found inside it.
            return new DoubleLayoutBinding((ConstraintLayout) rootView, secondaryLayout);
        }
        // The first view that the layout lacks is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
