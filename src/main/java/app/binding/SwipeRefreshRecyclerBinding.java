/*
 * Binds an existing view tree whose root is a SwipeRefreshLayout, finding a RecyclerView and two
 * more SwipeRefreshLayouts by id. No inflate method exists, so callers pass a root they already
 * inflated. bind resolves the children in order and throws NullPointerException naming the first
 * missing id, or ClassCastException if the root is not a SwipeRefreshLayout.
 */
package app.binding;

import com.welteza.app.kz.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class SwipeRefreshRecyclerBinding implements ViewBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final SwipeRefreshLayout rootView;

    /**
     * Three fields share the SwipeRefreshLayout type. Use this one for the view found by
     * history_swipe_refresh_layout.
     */
    @NonNull
    public final SwipeRefreshLayout historySwipeRefreshLayout;

    public SwipeRefreshRecyclerBinding(
            @NonNull SwipeRefreshLayout rootView,
            @NonNull RecyclerView recyclerView,
            @NonNull SwipeRefreshLayout refreshLayout, @NonNull SwipeRefreshLayout historySwipeRefreshLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.historySwipeRefreshLayout = historySwipeRefreshLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static SwipeRefreshRecyclerBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so after a break it names the failed one. For example, if
        // refresh_layout is missing, the recycler was found and the history lookup never runs.
        int id;
        missingId: {
            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.refresh_layout;
            // findViewById checks the view it is called on before its descendants. If the root
            // itself carries this id, refreshLayout is the same object as rootView.
            SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }
            id = R.id.history_swipe_refresh_layout;
            SwipeRefreshLayout historySwipeRefreshLayout = rootView.findViewById(id);
            if (historySwipeRefreshLayout == null) {
                break missingId;
            }
            // The three SwipeRefreshLayout arguments go in the order root, refresh_layout,
            // history_swipe_refresh_layout.
            return new SwipeRefreshRecyclerBinding((SwipeRefreshLayout) rootView, recyclerView, refreshLayout, historySwipeRefreshLayout);
        }
        // The first view that the layout lacks is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
