package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;

/**
 * List under swipe-to-refresh, plus an emptyContainer frame, all within a FrameLayout root.
 */
public final class SwipeListBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final FrameLayout emptyContainer;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * emptyContainer is the last argument and shares FrameLayout with root, so swapping them
     * compiles and changes what getRoot returns.
     */
    public SwipeListBinding(
        @NonNull FrameLayout root,
        @NonNull RecyclerView recyclerView,
        @NonNull SwipeRefreshLayout refreshLayout,
        @NonNull FrameLayout emptyContainer
    ) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.emptyContainer = emptyContainer;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
