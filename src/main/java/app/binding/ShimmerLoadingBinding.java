/*
 * Wraps a single ShimmerFrameLayout given to the constructor. It is both the only field and the
 * view getRoot returns, and nothing is looked up by ID.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBinding;

public final class ShimmerLoadingBinding implements ViewBinding {

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    public ShimmerLoadingBinding(@NonNull ShimmerFrameLayout shimmerLayout) {
        this.shimmerLayout = shimmerLayout;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return shimmerLayout;
    }
}
