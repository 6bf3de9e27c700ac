package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * The shimmer layout is the whole view; there are no child fields besides the root.
 */
public final class MyTicketLoadShimmerBinding implements ViewBinding {

    @NonNull
    public final ShimmerFrameLayout rootView;

    public MyTicketLoadShimmerBinding(@NonNull ShimmerFrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
