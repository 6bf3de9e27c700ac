package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * The root is itself the shimmer layout, so this binding has no child views.
 */
public final class ShimmerBinding4 implements ViewBinding {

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
