/*
 * Inflates a loading placeholder whose root view is a ShimmerFrameLayout and wraps it without any
 * id lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBinding;

import com.welteza.app.kz.R;

/**
 * The root is itself the shimmer layout, so this binding has no child views.
 */
public final class WinnerLoadingShimmerBinding implements ViewBinding {

    @NonNull
    public final ShimmerFrameLayout rootLayout;

    public WinnerLoadingShimmerBinding(
            @NonNull ShimmerFrameLayout rootLayout
    ) {
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static WinnerLoadingShimmerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // This inflates with attachToParent false, so the cast below sees the inflated root
        // itself. With true, inflate would return the parent instead.
        View root = inflater.inflate(R.layout.item_list_simple_load, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The cast throws ClassCastException if the layout's root is not a ShimmerFrameLayout.
        return new WinnerLoadingShimmerBinding((ShimmerFrameLayout) root);
    }
}
