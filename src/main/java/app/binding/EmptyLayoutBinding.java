/*
 * Binds the empty_layout layout, which exposes no child views: inflate builds it and passes the
 * root to bind, which casts it to ConstraintLayout and wraps it.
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

/** View binding whose only view is the root ConstraintLayout. */
public final class EmptyLayoutBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    public EmptyLayoutBinding(
            @NonNull ConstraintLayout rootLayout
    ) {
        this.rootLayout = rootLayout;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static EmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmptyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is false whatever attachToParent says, so the inflater returns the
        // new root itself. The parent only supplies layout params, and addView attaches the root
        // when asked.
        View root = inflater.inflate(R.layout.empty_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmptyLayoutBinding bind(@NonNull View rootView) {
        // No children are looked up, so the only way to fail is a ClassCastException when the root
        // is not a ConstraintLayout.
        return new EmptyLayoutBinding((ConstraintLayout) rootView);
    }
}
