package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Shimmer root wrapping one placeholder view; the placeholder is passed first and the root second.
 */
public final class ShimmerBinding5 implements ViewBinding {
    @NonNull
    public final ShimmerFrameLayout root;

    @NonNull
    public final View placeholder;

    public ShimmerBinding5(@NonNull View placeholder, @NonNull ShimmerFrameLayout root) {
        this.root = root;
        this.placeholder = placeholder;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
