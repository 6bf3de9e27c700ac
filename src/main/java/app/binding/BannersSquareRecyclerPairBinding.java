package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * The root is itself a RecyclerView. secondList is a separate list held alongside it.
 */
public final class BannersSquareRecyclerPairBinding implements ViewBinding {
    @NonNull
    public final RecyclerView root;

    /**
     * Root comes first. Swapping the two lists changes which one getRoot returns.
     */
    public BannersSquareRecyclerPairBinding(@NonNull RecyclerView root,
            @NonNull RecyclerView secondList) {
        this.root = root;
        this.secondList = secondList;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public final RecyclerView secondList;

}
