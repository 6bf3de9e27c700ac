package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welteza.app.uiCore.widget.FilterChip;

import androidx.viewbinding.ViewBinding;

/**
 * Root and list are both ConstraintLayouts. The RecyclerView is held separately as listView, so
 * list refers to a layout, not to the RecyclerView.
 */
public final class RefreshListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FilterChip firstChip;

    @NonNull
    public final ConstraintLayout list;

    @NonNull
    public final AppCompatImageView listPlaceholderImage;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final FrameLayout messageContainer;

    @NonNull
    public final FilterChip secondChip;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * The two chips are separated by swipeRefresh and messageContainer: firstChip is sixth and
     * secondChip is last. Root and list also share a type, so both pairs depend on exact position.
     */
    public RefreshListBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout list,
            @NonNull RecyclerView listView,
            @NonNull AppCompatImageView listPlaceholderImage,
            @NonNull SwipeRefreshLayout swipeRefresh,
            @NonNull FilterChip firstChip,
            @NonNull FrameLayout messageContainer,
            @NonNull FilterChip secondChip
    ) {
        this.rootView = rootView;
        this.firstChip = firstChip;
        this.list = list;
        this.listPlaceholderImage = listPlaceholderImage;
        this.listView = listView;
        this.messageContainer = messageContainer;
        this.secondChip = secondChip;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
