/*
 * Groups a FrameLayout root with a RecyclerView, a SwipeRefreshLayout and a second FrameLayout;
 * the constructor copies each reference and getRoot returns the outer frame.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class ListRefreshBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootFrame;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final FrameLayout overlayFrame;

    /**
     * Of the two FrameLayout arguments, the first becomes the root and the last is stored as
     * overlayFrame; swapping them changes what getRoot returns.
     */
    public ListRefreshBinding(@NonNull FrameLayout rootFrame,
            @NonNull RecyclerView recyclerView,
            @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull FrameLayout overlayFrame) {
        this.rootFrame = rootFrame;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.overlayFrame = overlayFrame;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootFrame;
    }
}
