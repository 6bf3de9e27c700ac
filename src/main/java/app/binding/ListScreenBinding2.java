package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of one list screen; each reference is set once and never reassigned.
 */
public final class ListScreenBinding2 implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final AppCompatImageView clearButton;

    @NonNull
    public final AppCompatEditText searchInput;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RecyclerView secondaryRecyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * backButton and clearButton share a type, as do the two recycler views, so swapping them here
     * compiles but wires the wrong view.
     */
    public ListScreenBinding2(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView backButton,
            @NonNull AppCompatImageView clearButton,
            @NonNull AppCompatEditText searchInput,
            @NonNull RecyclerView recyclerView,
            @NonNull RecyclerView secondaryRecyclerView,
            @NonNull SwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.clearButton = clearButton;
        this.searchInput = searchInput;
        this.recyclerView = recyclerView;
        this.secondaryRecyclerView = secondaryRecyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    /**
     * Returns the same container passed as rootView, never a new view.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
