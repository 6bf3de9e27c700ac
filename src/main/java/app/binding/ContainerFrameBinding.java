/*
 * Gives typed access to four views of the container_frame layout, whose root must be a
 * ConstraintLayout: a divider, a content frame, a toolbar frame and a background view. inflate
 * builds the layout and hands its root to bind, and bind can also be called on a root inflated
 * elsewhere. bind resolves the children in a fixed order. It either returns a binding holding all
 * of them or throws a NullPointerException naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.welteza.app.kz.R;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding for a layout with a divider and a frame container. */
public final class ContainerFrameBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final View divider;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final FrameLayout toolbarContainer;

    @NonNull
    public final View actionBackgroundView;

    public ContainerFrameBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull View divider,
            @NonNull FrameLayout container, @NonNull FrameLayout toolbarContainer, @NonNull View actionBackgroundView
    ) {
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.container = container;
        this.toolbarContainer = toolbarContainer;
        this.actionBackgroundView = actionBackgroundView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ContainerFrameBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params from a parent and the caller must
        // add it to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContainerFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach even when attachToParent is true, so the call returns
        // the layout's own root rather than the parent. Attaching is done by addView below.
        View root = inflater.inflate(R.layout.container_frame, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContainerFrameBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks out of this block with id still set to the view that was sought, so
        // control reaches the throw only when a view is missing.
        missingId: {
            id = R.id.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }
            id = R.id.container;
            FrameLayout container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }
            id = R.id.toolbar_container;
            FrameLayout toolbarContainer = rootView.findViewById(id);
            if (toolbarContainer == null) {
                break missingId;
            }
            id = R.id.action_background_view;
            View actionBackgroundView = rootView.findViewById(id);
            if (actionBackgroundView == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the root is not a ConstraintLayout. It runs
            // after the lookups, so a missing child is reported first.
            return new ContainerFrameBinding((ConstraintLayout) rootView, divider, container, toolbarContainer, actionBackgroundView);
        }
        // The first view that the layout lacks is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
