/*
 * Wraps the fragment_drive_tab_winners_table layout. inflate builds the view tree from the layout
 * resource and passes it to bind. bind looks up the swipe refresh layout and the recycler view by
 * id and keeps them with the root. A missing view makes bind throw, so a built binding always
 * holds both views.
 */
package app.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.welteza.app.kz.R;

/**
 * Holds the views of the fragment_drive_tab_winners_table layout.
 */
public final class FragmentDriveTabWinnersTableBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final RecyclerView contentRecyclerView;

    private FragmentDriveTabWinnersTableBinding(@NonNull View rootView, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull RecyclerView contentRecyclerView) {
        this.rootView = rootView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.contentRecyclerView = contentRecyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDriveTabWinnersTableBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDriveTabWinnersTableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false so that the parent only supplies layout parameters.
        // Adding the root to the parent happens just below, and only when the caller asks for it.
        View root = inflater.inflate(R.layout.fragment_drive_tab_winners_table, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDriveTabWinnersTableBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up, so a failed lookup is reported by name.
        int id;
        // Each lookup sets id first, so breaking out of this labelled block leaves id naming the
        // view that was not found. When both views are found, the block returns and the throw
        // after it is never reached.
        missingId: {
            id = R.id.swipe_refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }
            id = R.id.content_recycler_view;
            RecyclerView contentRecyclerView = rootView.findViewById(id);
            if (contentRecyclerView == null) {
                break missingId;
            }
            return new FragmentDriveTabWinnersTableBinding(rootView, swipeRefreshLayout, contentRecyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
