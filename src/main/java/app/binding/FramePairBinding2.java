package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

/**
 * Root and container are both FrameLayouts. getRoot returns root, never container.
 */
public final class FramePairBinding2 implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    public FramePairBinding2(@NonNull FrameLayout root,
            @NonNull FrameLayout container) {
        this.root = root;
        this.container = container;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public final FrameLayout container;

}
