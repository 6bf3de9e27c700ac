/*
 * Binds the main_matches screen: a content list, a toolbar container and a swipe-to-refresh
 * layout. inflate builds the tree from R.layout.main_matches and passes the root to bind, which
 * looks up the three views in order and builds the binding only when all are present. A missing
 * view ends in a NullPointerException naming the first id that was not found.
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
 * Holds the views of the main_matches layout.
 */
public final class MainMatchesBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final RecyclerView contentRecyclerView;

    @NonNull
    public final FrameLayout toolbarContainer;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    private MainMatchesBinding(@NonNull View rootView, @NonNull RecyclerView contentRecyclerView, @NonNull FrameLayout toolbarContainer, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.contentRecyclerView = contentRecyclerView;
        this.toolbarContainer = toolbarContainer;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static MainMatchesBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and no attaching, leaving the root without container layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainMatchesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout parameters here; the root is added to it afterwards, and
        // only when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.main_matches, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainMatchesBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up, so a failed lookup is reported by name.
        int id;
        // Any break jumps past the return to the throw, with id left on the lookup that failed; if
        // swipe_refresh_layout is missing, the first two lookups pass and the message names
        // swipe_refresh_layout.
        missingId: {
            id = R.id.content_recycler_view;
            RecyclerView contentRecyclerView = rootView.findViewById(id);
            if (contentRecyclerView == null) {
                break missingId;
            }
            id = R.id.toolbar_container;
            FrameLayout toolbarContainer = rootView.findViewById(id);
            if (toolbarContainer == null) {
                break missingId;
            }
            id = R.id.swipe_refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }
            // Reached only after all three lookups succeeded, so none of the stored views is null.
            return new MainMatchesBinding(rootView, contentRecyclerView, toolbarContainer, swipeRefreshLayout);
        }
        // Converts the failed id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
