/*
 * Maps the card_image_card layout onto typed fields. inflate builds the tree and hands its root to
 * bind. bind resolves four child ids in order, throws on the first one absent, and otherwise
 * constructs the binding with the CardView root. getRoot returns that root, and the image, second
 * card, banner and card_view references stay fixed for the binding's life.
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

public final class CardImageCardBinding implements ViewBinding {
    @NonNull
    public final CardView root;

    /**
     * The first argument is stored as image and the second as root. bind passes them in that
     * order, so swapping them here would swap the fields.
     */
    public CardImageCardBinding(@NonNull AppCompatImageView rootView, @NonNull CardView root,
            @NonNull CardView secondCard, @NonNull AppCompatImageView bannerImageView, @NonNull View cardView) {
        this.root = root;
        this.image = rootView;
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
    public final AppCompatImageView image;

    @NonNull
    public final CardView secondCard;

    @NonNull
    public final AppCompatImageView bannerImageView;

    @NonNull
    public final View cardView;

    @NonNull
    public static CardImageCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardImageCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so parent only supplies layout params. A true flag needs a
        // non-null parent, or addView throws.
        View root = inflater.inflate(R.layout.card_image_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardImageCardBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each findViewById, so when a lookup breaks out it still holds the
        // id that failed; if second_card is absent, id is R.id.second_card and the last two ids
        // are never searched.
        missingId: {
            id = R.id.image;
            AppCompatImageView image = rootView.findViewById(id);
            if (image == null) {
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
            // card_view is fetched as a plain View, so any widget type carrying that id passes the
            // check.
            View cardView = rootView.findViewById(id);
            if (cardView == null) {
                break missingId;
            }
            // The CardView cast is reached only after every lookup succeeds, so a root of another
            // type fails with ClassCastException.
            return new CardImageCardBinding(image, (CardView) rootView, secondCard, bannerImageView, cardView);
        }
        // The first view that the layout lacks is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
