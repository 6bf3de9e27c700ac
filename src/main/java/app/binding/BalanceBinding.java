/*
 * Stores a swipe refresh layout as its root together with a recycler view and a second swipe
 * refresh reference. getRoot returns the root typed as SwipeRefreshLayout rather than View, so
 * callers need no cast.
 */
package app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of one balance, found by the code that builds it and passed in here.
 */
public final class BalanceBinding implements ViewBinding {
    @NonNull
    private final SwipeRefreshLayout rootView;

    @NonNull
    public final RecyclerView contentRecyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * rootView and swipeRefreshLayout are separate arguments, and nothing here requires them to be
     * the same view.
     */
    public BalanceBinding(@NonNull SwipeRefreshLayout rootView, @NonNull RecyclerView contentRecyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.contentRecyclerView = contentRecyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }
}
