package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class FrameListBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout messageContainer;

    @NonNull
    public final RecyclerView list;

    /**
     * Root and messageContainer are both FrameLayouts. Swapping them compiles, and getRoot would
     * then return the message container.
     */
    public FrameListBinding(
            @NonNull FrameLayout rootView,
            @NonNull FrameLayout messageContainer,
            @NonNull RecyclerView list
    ) {
        this.rootView = rootView;
        this.messageContainer = messageContainer;
        this.list = list;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
