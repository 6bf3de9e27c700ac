package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.facebook.shimmer.ShimmerFrameLayout;

import j8.a_2;

/**
 * The root is itself the shimmer layout, so this binding has no child views.
 */
public final class ShimmerBinding4 implements a_2 {

    @NonNull
    public final ShimmerFrameLayout rootLayout;

    public ShimmerBinding4(
            @NonNull ShimmerFrameLayout rootLayout
    ) {
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
