package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welteza.app.uiCore.widget.EditTextWrapper;
import com.welteza.app.uiCore.widget.LoadingButton;

import androidx.viewbinding.ViewBinding;

/**
 * A FrameLayout root with a SwipeRefreshLayout, RecyclerView, search input, LoadingButton, an
 * inner FrameLayout container and a ConstraintLayout.
 */
public final class RefreshListBinding2 implements ViewBinding {

    @androidx.annotation.NonNull
    public final FrameLayout rootView;

    @androidx.annotation.NonNull
    public final LoadingButton actionButton;

    @androidx.annotation.NonNull
    public final EditTextWrapper searchInput;

    @androidx.annotation.NonNull
    public final RecyclerView recyclerView;

    @androidx.annotation.NonNull
    public final SwipeRefreshLayout refreshLayout;

    @androidx.annotation.NonNull
    public final FrameLayout frameContainer;

    @androidx.annotation.NonNull
    public final ConstraintLayout contentLayout;

    /**
     * rootView and frameContainer are both FrameLayout and are assigned by position. Passing them
     * swapped compiles, but getRoot would then return the inner container.
     */
    public RefreshListBinding2(
            @androidx.annotation.NonNull FrameLayout rootView,
            @androidx.annotation.NonNull LoadingButton actionButton,
            @androidx.annotation.NonNull EditTextWrapper searchInput,
            @androidx.annotation.NonNull RecyclerView recyclerView,
            @androidx.annotation.NonNull SwipeRefreshLayout refreshLayout,
            @androidx.annotation.NonNull FrameLayout frameContainer,
            @androidx.annotation.NonNull ConstraintLayout contentLayout) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.searchInput = searchInput;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.frameContainer = frameContainer;
        this.contentLayout = contentLayout;
    }

    @androidx.annotation.NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

}
