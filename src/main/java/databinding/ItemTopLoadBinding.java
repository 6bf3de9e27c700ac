package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Holds the views of one item top load, found by the code that builds it and passed in here.
 */
public final class ItemTopLoadBinding implements ViewBinding {
    @NonNull
    private final ShimmerFrameLayout rootView;

    public ItemTopLoadBinding(@NonNull ShimmerFrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ShimmerFrameLayout getRoot() {
        return rootView;
    }
}
