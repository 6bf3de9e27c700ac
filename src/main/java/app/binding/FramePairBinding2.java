/*
 * Binds the frame_pair_2 layout. inflate builds the tree, and bind requires one FrameLayout under
 * the container id, throwing if it is absent. The binding holds that container and the FrameLayout
 * root in final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.welteza.app.kz.R;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class FramePairBinding2 implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    public FramePairBinding2(@NonNull FrameLayout root,
            @NonNull FrameLayout container) {
        this.root = root;
        this.container = container;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public final FrameLayout container;

    @NonNull
    public static FramePairBinding2 inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root without layout params from a container until it is added.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FramePairBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is done here, not by the inflater, so attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.frame_pair_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FramePairBinding2 bind(@NonNull View rootView) {
        int id;
        missingId: {
            // findViewById checks rootView itself first, so a root carrying the container id would
            // be returned as container.
            id = R.id.container;
            FrameLayout container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }
            // The root is cast only after the lookup succeeds, so a non-FrameLayout root throws
            // ClassCastException.
            return new FramePairBinding2((FrameLayout) rootView, container);
        }
        // The first view that the layout lacks is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
