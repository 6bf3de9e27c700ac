/*
 * Holds final references to a constraint root, a RecyclerView, a SwipeRefreshLayout and a message
 * container, all supplied by the caller; getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;

public final class RefreshRecyclerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout messageContainer;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * The constructor takes recycler and swipeRefresh before messageContainer, an order unlike the
     * fields; all four parameters differ in type, so a misordered call fails to compile.
     */
    public RefreshRecyclerBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recycler,
            @NonNull SwipeRefreshLayout swipeRefresh,
            @NonNull FrameLayout messageContainer
    ) {
        this.rootView = rootView;
        this.messageContainer = messageContainer;
        this.recycler = recycler;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
