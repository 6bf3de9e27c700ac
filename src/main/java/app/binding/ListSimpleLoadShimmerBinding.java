package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Shimmer root wrapping one placeholder view; the placeholder is passed first and the root second.
 */
public final class ListSimpleLoadShimmerBinding implements ViewBinding {
    @NonNull
    public final ShimmerFrameLayout root;

    @NonNull
    public final View placeholder;

    public ListSimpleLoadShimmerBinding(@NonNull View placeholder, @NonNull ShimmerFrameLayout root) {
        this.root = root;
        this.placeholder = placeholder;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
