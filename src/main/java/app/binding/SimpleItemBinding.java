/*
 * Holds a root view together with one FrameLayout container, both set once by the private
 * constructor; getRoot hands back the root view itself.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the simple_item layout.
 */
public final class SimpleItemBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final FrameLayout container;

    private SimpleItemBinding(@NonNull View rootView, @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
