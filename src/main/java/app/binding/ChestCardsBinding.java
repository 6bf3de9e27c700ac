package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds views of one layout. getRoot returns the root card, not the image view passed first.
 */
public final class ChestCardsBinding implements ViewBinding {
    @NonNull
    public final CardView root;

    /**
     * The first argument is stored as imageView, not as the root. The second argument is the root
     * card.
     */
    public ChestCardsBinding(@NonNull AppCompatImageView rootView,
            @NonNull CardView root, @NonNull CardView secondCard) {
        this.root = root;
        this.imageView = rootView;
        this.secondCard = secondCard;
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

}
