package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class CardPairBinding implements ViewBinding {

    @NonNull
    public final CardView rootView;

    @NonNull
    public final CardView innerCard;

    @NonNull
    public final AppCompatImageView icon;

    /**
     * icon comes first, before the two CardViews; rootView and innerCard share a type, so swapping
     * them compiles silently.
     */
    public CardPairBinding(
            @NonNull AppCompatImageView icon,
            @NonNull CardView rootView,
            @NonNull CardView innerCard) {
        this.rootView = rootView;
        this.innerCard = innerCard;
        this.icon = icon;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
