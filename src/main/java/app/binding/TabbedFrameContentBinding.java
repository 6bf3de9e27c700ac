package app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the tabbed_frame_content layout.
 */
public final class TabbedFrameContentBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final NestedScrollView secondScrollView;

    @NonNull
    public final NestedScrollView firstScrollView;

    private TabbedFrameContentBinding(@NonNull View rootView, @NonNull NestedScrollView secondScrollView, @NonNull NestedScrollView firstScrollView) {
        this.rootView = rootView;
        this.secondScrollView = secondScrollView;
        this.firstScrollView = firstScrollView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
