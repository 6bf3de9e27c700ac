/*
 * Wraps the crutch_header layout, which has no child views held here, so the binding is just its
 * root. inflate builds the layout and passes the root to bind, and bind wraps whatever view it
 * receives.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.welteza.app.kz.R;

/**
 * Holds the views of the crutch_header layout.
 */
public final class CrutchHeaderBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private CrutchHeaderBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CrutchHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CrutchHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.crutch_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CrutchHeaderBinding bind(@NonNull View rootView) {
        // No id lookups happen, so unlike the other bindings this bind never throws for a
        // mismatched layout; any view, even one from another layout, is accepted.
        return new CrutchHeaderBinding(rootView);
    }
}
