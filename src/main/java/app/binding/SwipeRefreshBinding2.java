package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Root and refresh are both SwipeRefreshLayouts. getRoot returns root.
 */
public final class SwipeRefreshBinding2 implements ViewBinding {
    @NonNull
    public final SwipeRefreshLayout root;

    /**
     * The order is root, list, refresh. The two refresh layouts are told apart by position only.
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

}
