/*
 * Wraps a ShimmerFrameLayout that is the whole view, built either by the public constructor or by
 * bind, with no child lookups.
 */
package app.binding;

import com.welteza.app.kz.R;
import android.view.View;

import androidx.annotation.NonNull;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Exposes only the shimmer container as its root and keeps no child view references.
 */
public final class MatchHeaderLoadShimmerBinding implements ViewBinding {
    @NonNull
    public final ShimmerFrameLayout rootView;

    public MatchHeaderLoadShimmerBinding(@NonNull ShimmerFrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static MatchHeaderLoadShimmerBinding bind(@NonNull View rootView) {
        // The cast is the only check: a root that is not a ShimmerFrameLayout throws
        // ClassCastException, and no id is searched.
        return new MatchHeaderLoadShimmerBinding((ShimmerFrameLayout) rootView);
    }
}
