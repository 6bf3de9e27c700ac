package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class RecyclerFrameBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final FrameLayout messageContainer;

    /**
     * The message container comes before the list. It and the root are both FrameLayouts, so
     * passing them in the wrong order compiles but changes what getRoot returns.
     */
    public RecyclerFrameBinding(
            @NonNull FrameLayout rootView,
            @NonNull FrameLayout messageContainer,
            @NonNull RecyclerView list
    ) {
        this.rootView = rootView;
        this.list = list;
        this.messageContainer = messageContainer;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
