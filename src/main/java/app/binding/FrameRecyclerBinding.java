/*
 * Binds a FrameLayout root that contains a nested frame, a toolbar container frame and two
 * RecyclerViews. inflate builds R.layout.frame_recycler and passes it to bind. bind finds
 * secondary_frame, list_view, toolbar_container and notifications_list in that order and throws
 * naming the first one absent. The constructor only stores the views, and getRoot returns the root
 * frame.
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

public final class FrameRecyclerBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootFrame;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final FrameLayout secondaryFrame;

    @NonNull
    public final FrameLayout toolbarContainer;

    @NonNull
    public final RecyclerView notificationsList;

    /**
     * secondaryFrame comes before listView here, though the fields are declared the other way
     * round. Callers must follow this parameter order, as the two FrameLayout and two RecyclerView
     * parameters can be swapped with no compile error.
     */
    public FrameRecyclerBinding(@NonNull FrameLayout rootFrame, @NonNull FrameLayout secondaryFrame, @NonNull RecyclerView listView, @NonNull FrameLayout toolbarContainer, @NonNull RecyclerView notificationsList) {
        this.rootFrame = rootFrame;
        this.listView = listView;
        this.secondaryFrame = secondaryFrame;
        this.toolbarContainer = toolbarContainer;
        this.notificationsList = notificationsList;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootFrame;
    }

    @NonNull
    public static FrameRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrameRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach, so root is the new layout itself. Attaching, when asked
        // for, happens on the next line and needs a non-null parent.
        View root = inflater.inflate(R.layout.frame_recycler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrameRecyclerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The two FrameLayout lookups share a type, so only the ID tells secondary_frame from
            // toolbar_container.
            id = R.id.secondary_frame;
            FrameLayout secondaryFrame = rootView.findViewById(id);
            if (secondaryFrame == null) {
                break missingId;
            }
            id = R.id.list_view;
            RecyclerView listView = rootView.findViewById(id);
            if (listView == null) {
                break missingId;
            }
            id = R.id.toolbar_container;
            FrameLayout toolbarContainer = rootView.findViewById(id);
            if (toolbarContainer == null) {
                break missingId;
            }
            id = R.id.notifications_list;
            RecyclerView notificationsList = rootView.findViewById(id);
            if (notificationsList == null) {
                break missingId;
            }
            // Reached only when none of the four breaks fired; the root cast requires a
            // FrameLayout.
            return new FrameRecyclerBinding((FrameLayout) rootView, secondaryFrame, listView, toolbarContainer, notificationsList);
        }
        // The first view that the layout lacks is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
