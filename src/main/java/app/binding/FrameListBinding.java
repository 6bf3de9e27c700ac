/*
 * Inflates the frame_list layout and binds two frame containers and two RecyclerViews under a
 * FrameLayout root. The static inflate methods create the root and pass it to bind. bind finds
 * message_container, list, container and recycler_view in that order and throws a
 * NullPointerException naming the first one absent.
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

public final class FrameListBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout messageContainer;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Argument order matches bind's lookup order; list and recyclerView share a type, as do
     * messageContainer and container, so swapping either pair compiles.
     */
    public FrameListBinding(
            @NonNull FrameLayout rootView,
            @NonNull FrameLayout messageContainer,
            @NonNull RecyclerView list, @NonNull FrameLayout container, @NonNull RecyclerView recyclerView
    ) {
        this.rootView = rootView;
        this.messageContainer = messageContainer;
        this.list = list;
        this.container = container;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FrameListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrameListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so a given parent only supplies layout params; attaching is left
        // to addView.
        View root = inflater.inflate(R.layout.frame_list, parent, false);
        // Requires a non-null parent when true, otherwise addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrameListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.message_container;
            FrameLayout messageContainer = rootView.findViewById(id);
            if (messageContainer == null) {
                break missingId;
            }
            id = R.id.list;
            // Lookups cover rootView itself as well as its descendants; a view under the list id
            // that is not a RecyclerView throws ClassCastException at this assignment.
            RecyclerView list = rootView.findViewById(id);
            if (list == null) {
                break missingId;
            }
            id = R.id.container;
            FrameLayout container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }
            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }
            // The root must be a FrameLayout or this cast throws ClassCastException.
            return new FrameListBinding((FrameLayout) rootView, messageContainer, list, container, recyclerView);
        }
        // The first view that the layout lacks is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
