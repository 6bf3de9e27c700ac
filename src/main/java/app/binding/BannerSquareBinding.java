/*
 * Wraps an inflated banner layout so callers reach its image view and card view through fields
 * instead of repeated lookups. The two inflate overloads build the layout from
 * R.layout.banner_square and hand the root to bind. Callers that already hold a root can call bind
 * directly. bind resolves each child by id and returns a binding holding the root and both
 * children, or throws a NullPointerException naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import com.welteza.app.kz.R;

/**
 * Holds the views of the banner_square layout.
 */
public final class BannerSquareBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatImageView bannerImageView;

    @NonNull
    public final CardView cardView;

    private BannerSquareBinding(@NonNull View rootView, @NonNull AppCompatImageView bannerImageView, @NonNull CardView cardView) {
        this.rootView = rootView;
        this.bannerImageView = bannerImageView;
        this.cardView = cardView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static BannerSquareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BannerSquareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater's attachToRoot flag is false here, so parent only supplies layout
        // parameters; attaching is done by hand below. Passing attachToParent as true with a null
        // parent fails at addView.
        View root = inflater.inflate(R.layout.banner_square, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BannerSquareBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up, so a failed lookup is reported by name.
        int id;
        missingId: {
            id = R.id.banner_image_view;
            AppCompatImageView bannerImageView = rootView.findViewById(id);
            if (bannerImageView == null) {
                // Breaking out leaves id set to R.id.banner_image_view, so the message after the
                // block names the image view and the card lookup never runs.
                break missingId;
            }
            id = R.id.card_view;
            CardView cardView = rootView.findViewById(id);
            if (cardView == null) {
                break missingId;
            }
            return new BannerSquareBinding(rootView, bannerImageView, cardView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
