/*
 * Inflates the item_sport_load layout, or wraps an existing view, whose root must be a
 * ShimmerFrameLayout from the shimmer library; both inflate overloads end in bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.welteza.app.kz.R;
import android.view.View;

import androidx.annotation.NonNull;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * No child fields. The shimmer layout itself is the root that getRoot returns.
 */
public final class SportLoadShimmerBinding implements ViewBinding {
    @NonNull
    public final ShimmerFrameLayout root;

    public SportLoadShimmerBinding(@NonNull ShimmerFrameLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static SportLoadShimmerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SportLoadShimmerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached here, so the inflated root itself is returned; a true attachToParent then
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.item_sport_load, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SportLoadShimmerBinding bind(@NonNull View rootView) {
        // No lookups are made; a root of any other type throws ClassCastException at this cast.
        return new SportLoadShimmerBinding((ShimmerFrameLayout) rootView);
    }
}
