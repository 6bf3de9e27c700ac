package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds only a ShimmerFrameLayout, and getRoot returns that same instance rather than a wrapper.
 */
public final class MatchTagsLoadShimmerBinding implements ViewBinding {
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    public MatchTagsLoadShimmerBinding(@NonNull ShimmerFrameLayout rootView) {
        this.shimmerLayout = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return shimmerLayout;
    }
}
