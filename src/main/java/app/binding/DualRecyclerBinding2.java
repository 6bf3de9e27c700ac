package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * The root is itself a RecyclerView holding a second RecyclerView; both share a type, so argument
 * order matters.
 */
public final class DualRecyclerBinding2 implements ViewBinding {
    @NonNull
    public final RecyclerView root;

    @NonNull
    public final RecyclerView secondList;

    public DualRecyclerBinding2(
        @NonNull RecyclerView root,
        @NonNull RecyclerView secondList
    ) {
        this.root = root;
        this.secondList = secondList;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
