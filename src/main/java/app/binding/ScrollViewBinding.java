package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;

/**
 * Binds a layout whose only tracked view is its scrolling root.
 */
public final class ScrollViewBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView root;

    public ScrollViewBinding(@NonNull NestedScrollView root) {
        this.root = root;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
