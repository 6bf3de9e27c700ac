package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** View binding for a searchable list. */
public final class ListScreenBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatImageView searchIcon;

    @NonNull
    public final AppCompatEditText searchInput;

    @NonNull
    public final FrameLayout emptyContainer;

    /**
     * Stores the five views as given. emptyContainer is a FrameLayout separate from recyclerView.
     */
    public ListScreenBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull RecyclerView recyclerView,
            @NonNull AppCompatImageView searchIcon,
            @NonNull AppCompatEditText searchInput,
            @NonNull FrameLayout emptyContainer
    ) {
        // Each field is assigned from the argument of the same name, with no null checks.
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.searchIcon = searchIcon;
        this.searchInput = searchInput;
        this.emptyContainer = emptyContainer;
    }

    @NonNull
    @Override
    public final View getRoot() {
        // The root is rootLayout, so recyclerView and searchInput are reached only through their
        // fields.
        return rootLayout;
    }
}
