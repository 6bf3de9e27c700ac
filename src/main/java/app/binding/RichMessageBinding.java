/*
 * Holds a root view and one FrameLayout for a message layout; both are set once in the
 * constructor, and getRoot returns the root unchanged.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the rich_message layout.
 */
public final class RichMessageBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final FrameLayout flexboxLayout;

    private RichMessageBinding(@NonNull View rootView, @NonNull FrameLayout flexboxLayout) {
        this.rootView = rootView;
        this.flexboxLayout = flexboxLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
