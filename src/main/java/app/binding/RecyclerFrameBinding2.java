package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class RecyclerFrameBinding2 implements ViewBinding {
    @NonNull
    public final FrameLayout rootFrame;

    @NonNull
    public final RecyclerView itemsList;

    @NonNull
    public final FrameLayout listContainer;

    /**
     * rootFrame and listContainer are both FrameLayouts. Swapping the first two arguments compiles
     * but binds the wrong frames, and getRoot would return the container.
     */
    public RecyclerFrameBinding2(
            @NonNull FrameLayout rootFrame,
            @NonNull FrameLayout listContainer,
            @NonNull RecyclerView itemsList
    ) {
        this.rootFrame = rootFrame;
        this.itemsList = itemsList;
        this.listContainer = listContainer;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootFrame;
    }
}
