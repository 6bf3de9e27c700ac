package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Wraps a single FrameLayout root with no child references.
 */
public final class FrameOnlyBinding implements ViewBinding {

    @androidx.annotation.NonNull
    public final FrameLayout rootView;

    public FrameOnlyBinding(
            @androidx.annotation.NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @androidx.annotation.NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

}
