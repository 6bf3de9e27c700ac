/*
 * Groups a CardView root with one image view, both supplied by the caller, and returns the card
 * from getRoot.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

public final class CardImageBinding implements ViewBinding {
    @NonNull
    public final CardView root;

    /**
     * Stores both views as given, without checking that image sits inside root.
     */
    public CardImageBinding(@NonNull CardView root,
            @NonNull AppCompatImageView image) {
        this.root = root;
        this.image = image;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public final AppCompatImageView image;

}
