/*
 * Binds the chest_cards layout. inflate creates the tree, and bind resolves image_view,
 * second_card, banner_image_view and card_view in that order, throwing on the first one absent.
 * The result wraps the CardView root and keeps the found views in final fields, so one binding
 * always refers to one inflated tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.welteza.app.kz.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

public final class ChestCardsBinding implements ViewBinding {
    @NonNull
    public final CardView root;

    /**
     * The image view arrives first, under the parameter name rootView, and is stored as imageView;
     * the CardView root comes second.
     */
    public ChestCardsBinding(@NonNull AppCompatImageView rootView,
            @NonNull CardView root, @NonNull CardView secondCard, @NonNull AppCompatImageView bannerImageView, @NonNull View cardView) {
        this.root = root;
        this.imageView = rootView;
        this.secondCard = secondCard;
        this.bannerImageView = bannerImageView;
        this.cardView = cardView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final CardView secondCard;

    @NonNull
    public final AppCompatImageView bannerImageView;

    @NonNull
    public final View cardView;

    @NonNull
    public static ChestCardsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChestCardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so parent only shapes the root's layout params. Passing true
        // requires a non-null parent, or addView throws.
        View root = inflater.inflate(R.layout.chest_cards, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChestCardsBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every lookup, so a break leaves it on the failing id: with
        // image_view and second_card present but banner_image_view absent, id is
        // R.id.banner_image_view and card_view is not searched.
        missingId: {
            id = R.id.image_view;
            AppCompatImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }
            id = R.id.second_card;
            CardView secondCard = rootView.findViewById(id);
            if (secondCard == null) {
                break missingId;
            }
            id = R.id.banner_image_view;
            AppCompatImageView bannerImageView = rootView.findViewById(id);
            if (bannerImageView == null) {
                break missingId;
            }
            id = R.id.card_view;
            // Typed as a plain View, so any widget under card_view satisfies the check.
            View cardView = rootView.findViewById(id);
            if (cardView == null) {
                break missingId;
            }
            // The cast to CardView happens only after all four lookups pass, so a root of another
            // type throws ClassCastException.
            return new ChestCardsBinding(imageView, (CardView) rootView, secondCard, bannerImageView, cardView);
        }
        // The first view that the layout lacks is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
