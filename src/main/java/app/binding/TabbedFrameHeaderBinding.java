package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.welteza.app.uiCore.widget.LoadingButton;

/**
 * Holds the views of the tabbed_frame_header layout.
 */
public final class TabbedFrameHeaderBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final LoadingButton refreshButton;

    @NonNull
    public final FrameLayout rootLayout;

    private TabbedFrameHeaderBinding(@NonNull View rootView, @NonNull LoadingButton refreshButton, @NonNull FrameLayout rootLayout) {
        this.rootView = rootView;
        this.refreshButton = refreshButton;
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
