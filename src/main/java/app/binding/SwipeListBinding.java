/*
 * Binds the swipe_list layout: a FrameLayout root holding two RecyclerView lists, two
 * SwipeRefreshLayout containers and two FrameLayout containers for the empty state and the
 * toolbar. inflate builds the view tree and calls bind. bind finds the six children by id in a
 * fixed order and either returns a binding with every field set or throws NullPointerException
 * naming the first absent id.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;

public final class SwipeListBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final FrameLayout emptyContainer;

    /**
     * Bound from recycler_view; paymentsRecyclerView is a separate list, bound from
     * payments_recycler_view.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Bound from refresh_layout; swipeRefreshLayout is a separate view, bound from
     * swipe_refresh_layout.
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final FrameLayout toolbarContainer;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final RecyclerView paymentsRecyclerView;

    public SwipeListBinding(
        @NonNull FrameLayout root,
        @NonNull RecyclerView recyclerView,
        @NonNull SwipeRefreshLayout refreshLayout,
        @NonNull FrameLayout emptyContainer, @NonNull FrameLayout toolbarContainer, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull RecyclerView paymentsRecyclerView
    ) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.emptyContainer = emptyContainer;
        this.toolbarContainer = toolbarContainer;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.paymentsRecyclerView = paymentsRecyclerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static SwipeListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SwipeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is passed as false, so parent only supplies layout params.
        View root = inflater.inflate(R.layout.swipe_list, parent, false);
        if (attachToParent) {
            // Attaching happens before bind, and parent must be non-null here. A later bind
            // failure leaves the root attached.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SwipeListBinding bind(@NonNull View rootView) {
        int id;
        // Checks run recycler_view, refresh_layout, empty_container, toolbar_container,
        // swipe_refresh_layout, payments_recycler_view. For example, with only the last one
        // absent, five lookups pass and the message names payments_recycler_view.
        missingId: {
            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.refresh_layout;
            SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }
            id = R.id.empty_container;
            FrameLayout emptyContainer = rootView.findViewById(id);
            if (emptyContainer == null) {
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
            id = R.id.payments_recycler_view;
            RecyclerView paymentsRecyclerView = rootView.findViewById(id);
            if (paymentsRecyclerView == null) {
                break missingId;
            }
            // rootView must be a FrameLayout, otherwise the cast throws ClassCastException.
            return new SwipeListBinding((FrameLayout) rootView, recyclerView, refreshLayout, emptyContainer, toolbarContainer, swipeRefreshLayout, paymentsRecyclerView);
        }
        // The first view that the layout lacks is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
