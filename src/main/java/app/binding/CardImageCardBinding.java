package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

/**
 * Same shape as ChestCardsBinding: the first argument is the image and the second is the root
 * card.
 */
public final class CardImageCardBinding implements ViewBinding {
    @NonNull
    public final CardView root;

    /**
     * secondCard is a separate card, not the root. Both cards share a type, so their order
     * matters.
     */
    public CardImageCardBinding(@NonNull AppCompatImageView rootView, @NonNull CardView root,
            @NonNull CardView secondCard) {
        this.root = root;
        this.image = rootView;
        this.secondCard = secondCard;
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

}
