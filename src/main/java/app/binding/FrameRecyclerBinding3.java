package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FrameRecyclerBinding3 implements ViewBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout toolbarContainer;

    /**
     * toolbarContainer comes before recyclerView here. It shares the FrameLayout type with
     * rootView, so swapping the first two compiles and changes what getRoot returns.
     */
    public FrameRecyclerBinding3(
            @NonNull FrameLayout rootView,
            @NonNull FrameLayout toolbarContainer,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.toolbarContainer = toolbarContainer;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
