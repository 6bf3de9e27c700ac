/*
 * Inflates the fragment_notifications layout, or binds an existing root, and resolves three child
 * views by id: a SwipeRefreshLayout, a FrameLayout and a RecyclerView. bind checks them in that
 * order and throws a NullPointerException naming the first missing id. Otherwise it builds the
 * holder through the private constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.welteza.app.kz.R;

/**
 * Holds the views of the fragment_notifications layout.
 */
public final class FragmentNotificationsBinding implements ViewBinding {
    /**
     * Typed as a plain View, unlike swipeRefreshLayout below, so no cast is applied to the root.
     */
    @NonNull
    private final View rootView;

    /**
     * Found by id under the root, so it is a separate field from rootView. findViewById also
     * returns the root itself if the root carries swipe_refresh_layout.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final FrameLayout toolbarContainer;

    @NonNull
    public final RecyclerView notificationsList;

    private FragmentNotificationsBinding(@NonNull View rootView, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull FrameLayout toolbarContainer, @NonNull RecyclerView notificationsList) {
        this.rootView = rootView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.toolbarContainer = toolbarContainer;
        this.notificationsList = notificationsList;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only shapes the root's layout parameters. Attaching happens through addView,
        // which then needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNotificationsBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up, so a failed lookup is reported by name.
        int id;
        missingId: {
            id = R.id.swipe_refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
            if (swipeRefreshLayout == null) {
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
            // Reached only when all three lookups succeeded.
            return new FragmentNotificationsBinding(rootView, swipeRefreshLayout, toolbarContainer, notificationsList);
        }
        // For example, with notifications_list absent, id stays at R.id.notifications_list and the
        // message ends with id/notifications_list.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
