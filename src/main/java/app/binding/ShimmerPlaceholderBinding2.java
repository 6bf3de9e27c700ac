/*
 * Wraps a single ShimmerFrameLayout root as a ViewBinding with no child references; without
 * inflate or bind, callers construct it from a view they already hold.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerPlaceholderBinding2 implements ViewBinding {

    @NonNull
    public final ShimmerFrameLayout rootView;

    public ShimmerPlaceholderBinding2(@NonNull ShimmerFrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
