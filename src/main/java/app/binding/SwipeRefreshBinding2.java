/*
 * Binds the swipe_refresh_2 layout. inflate builds the tree and passes the root to bind. bind
 * requires a RecyclerView under list and a SwipeRefreshLayout under refresh, in that order, and
 * throws on the first one absent. The binding keeps both and the SwipeRefreshLayout root in final
 * fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.welteza.app.kz.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;

public final class SwipeRefreshBinding2 implements ViewBinding {
    @NonNull
    public final SwipeRefreshLayout root;

    /**
     * root and refresh share the SwipeRefreshLayout type and are separate parameters; bind fills
     * refresh from the refresh id lookup.
     */
    public SwipeRefreshBinding2(@NonNull SwipeRefreshLayout root, @NonNull RecyclerView list,
            @NonNull SwipeRefreshLayout refresh) {
        this.root = root;
        this.list = list;
        this.refresh = refresh;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final SwipeRefreshLayout refresh;

    @NonNull
    public static SwipeRefreshBinding2 inflate(@NonNull LayoutInflater inflater) {
        // A null parent gives the root no layout params until it is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SwipeRefreshBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach; a true flag attaches here and needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.swipe_refresh_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SwipeRefreshBinding2 bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.list;
            RecyclerView list = rootView.findViewById(id);
            if (list == null) {
                break missingId;
            }
            // findViewById checks rootView first, so when the root carries the refresh id, refresh
            // and root are the same object.
            id = R.id.refresh;
            SwipeRefreshLayout refresh = rootView.findViewById(id);
            if (refresh == null) {
                break missingId;
            }
            // The cast runs only after both lookups succeed, so a root of another type throws
            // ClassCastException.
            return new SwipeRefreshBinding2((SwipeRefreshLayout) rootView, list, refresh);
        }
        // The first view that the layout lacks is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
