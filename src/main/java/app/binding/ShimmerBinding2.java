package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * No child fields. The shimmer layout itself is the root that getRoot returns.
 */
public final class ShimmerBinding2 implements ViewBinding {
    @NonNull
    public final ShimmerFrameLayout root;

    public ShimmerBinding2(@NonNull ShimmerFrameLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
