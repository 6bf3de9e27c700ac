package binding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.welteza.app.uiCore.widget.FabView;

/**
 * Holds the views of one fab view, found by the code that builds it and passed in here.
 */
public final class FabViewBinding implements ViewBinding {
    @NonNull
    private final FabView rootView;

    @NonNull
    public final View buttonView;

    @NonNull
    public final FrameLayout closeButtonView;

    @NonNull
    public final FrameLayout contentContainer;

    public FabViewBinding(@NonNull FabView rootView, @NonNull View buttonView, @NonNull FrameLayout closeButtonView, @NonNull FrameLayout contentContainer) {
        this.rootView = rootView;
        this.buttonView = buttonView;
        this.closeButtonView = closeButtonView;
        this.contentContainer = contentContainer;
    }

    @Override
    @NonNull
    public FabView getRoot() {
        return rootView;
    }
}
