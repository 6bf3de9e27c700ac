/*
 * Wraps a single shimmer frame layout supplied by the caller and returns it from getRoot; no child
 * views are referenced.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBinding;

public final class ShimmerPlaceholderBinding implements ViewBinding {
    @NonNull
    public final ShimmerFrameLayout rootView;

    public ShimmerPlaceholderBinding(@NonNull ShimmerFrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
