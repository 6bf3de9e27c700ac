package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding whose root is a FrameLayout. */
public final class FrameRootBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootFrame;

    /**
     * Stores the frame as given, with no null check.
     */
    public FrameRootBinding(
            @NonNull FrameLayout rootFrame
    ) {
        this.rootFrame = rootFrame;
    }

    @NonNull
    @Override
    public final View getRoot() {
        // The FrameLayout is itself the root.
        return rootFrame;
    }
}
