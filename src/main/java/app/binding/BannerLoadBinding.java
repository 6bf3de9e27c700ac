/*
 * Wraps the banner_load layout. inflate creates the view tree and hands it to bind, which finds
 * the shimmer layout by id and throws if it is absent. A built binding therefore always holds a
 * found shimmer layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.welteza.app.kz.R;

/**
 * Holds the views of the banner_load layout.
 */
public final class BannerLoadBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    private BannerLoadBinding(@NonNull View rootView, @NonNull ShimmerFrameLayout shimmerLayout) {
        this.rootView = rootView;
        this.shimmerLayout = shimmerLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static BannerLoadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BannerLoadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only for layout parameters; the root is added to it just below, when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.banner_load, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BannerLoadBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up, so a failed lookup is reported by name.
        int id;
        // The labelled block returns the binding on success. A null lookup breaks out with id
        // still set, and the code after the block turns that id into its resource name for the
        // exception message.
        missingId: {
            id = R.id.shimmer_layout;
            ShimmerFrameLayout shimmerLayout = rootView.findViewById(id);
            if (shimmerLayout == null) {
                break missingId;
            }
            return new BannerLoadBinding(rootView, shimmerLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
