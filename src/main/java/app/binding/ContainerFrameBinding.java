package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding for a layout with a divider and a frame container. */
public final class ContainerFrameBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final View divider;

    @NonNull
    public final FrameLayout container;

    /**
     * Stores the three views as given. divider is typed as a plain View, so any view type fits.
     */
    public ContainerFrameBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull View divider,
            @NonNull FrameLayout container
    ) {
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.container = container;
    }

    @NonNull
    @Override
    public final View getRoot() {
        // The root is rootLayout, not container.
        return rootLayout;
    }
}
