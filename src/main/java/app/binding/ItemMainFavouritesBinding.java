package app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.welteza.app.uiCore.widget.MainHeaderView;

/**
 * Holds the views of one item main favourites, found by the code that builds it and passed in here.
 */
public final class ItemMainFavouritesBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MainHeaderView header;

    @NonNull
    public final RecyclerView recyclerView;

    public ItemMainFavouritesBinding(@NonNull ConstraintLayout rootView, @NonNull MainHeaderView header, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.header = header;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
