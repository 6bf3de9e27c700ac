/*
 * Binds recycler_container: a FrameLayout root holding a container frame, a RecyclerView and a
 * toolbar container frame. Both inflate overloads lead to bind. bind resolves container_layout,
 * recycler_view and toolbar_container in that order and either builds the binding or throws for
 * the first missing id. The binding only captures references; this class neither fills the toolbar
 * container nor sets an adapter on the recycler.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.welteza.app.kz.R;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class RecyclerContainerBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final FrameLayout containerLayout;
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final FrameLayout toolbarContainer;

    /**
     * containerLayout comes before recyclerView, and toolbarContainer comes last. containerLayout
     * and toolbarContainer are both FrameLayout, so swapping them compiles.
     */
    public RecyclerContainerBinding(
            @NonNull FrameLayout rootLayout,
            @NonNull FrameLayout containerLayout,
            @NonNull RecyclerView recyclerView, @NonNull FrameLayout toolbarContainer
    ) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.containerLayout = containerLayout;
        this.toolbarContainer = toolbarContainer;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static RecyclerContainerBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent and false; the returned root is detached and has no
        // parent-built layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent lends layout params only. The attach below is done by hand and needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.recycler_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerContainerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Ids are checked in the order container, recycler, toolbar. When more than one is
            // missing, the message names the earliest.
            id = R.id.container_layout;
            FrameLayout containerLayout = rootView.findViewById(id);
            if (containerLayout == null) {
                break missingId;
            }
            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.toolbar_container;
            FrameLayout toolbarContainer = rootView.findViewById(id);
            if (toolbarContainer == null) {
                break missingId;
            }
            // The root cast comes last, so a root that is not a FrameLayout fails with
            // ClassCastException only after all three children were found.
            return new RecyclerContainerBinding((FrameLayout) rootView, containerLayout, recyclerView, toolbarContainer);
        }
        // The first view that the layout lacks is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
